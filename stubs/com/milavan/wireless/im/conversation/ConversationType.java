// Stand-in for the courier IM SDK (outside code, not served): the kind of a conversation, by its text name.
package com.milavan.wireless.im.conversation;

public enum ConversationType {
    P2P("P2P"), Group("Group"), WorkNotify("WorkNotify");

    private final String text;

    ConversationType(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * The type with this text, or null when none has it.
     */
    public static ConversationType construct(String text) {
        for (ConversationType type : values()) {
            if (type.text.equals(text)) {
                return type;
            }
        }
        return null;
    }

    public static boolean isValid(ConversationType type) {
        return type != null;
    }
}
