/*
 * Builds the styled caption shown on a share image from a status string. The `four` text becomes
 * the first line and `third` the second, and some statuses add a fixed third line. Each line gets
 * its own dp-based AbsoluteSizeSpan. ShareBitMapCreator passes its head text as `four` and the
 * date as `third`; `first` and `second` are not read here.
 */
package cn.jaldavo.elevenlib;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

public class RedPacketUtils {
 
    public static final String PACKET_TIP_DATE = "packet_tip_date";

    /**
     * Span ranges come from the line lengths including their trailing newline, so each size change
     * starts right after a line break. With four="Top" and third="11月11日", headLine has length 4
     * and dateLine 7, giving spans [0,4), [4,11) and [11,end). A null `four` or `third` is
     * concatenated as the text "null".
     */
    public static SpannableStringBuilder buildShareContent(String packetStatus, String first, String second, String third,String four) {
        SpannableStringBuilder spannableStringBuilder = null;
        String tip = "";
        String headLine;
        String dateLine;
        // Switching on a null packetStatus throws NullPointerException.
        switch (packetStatus) {
            case RedPacketDialog.RECIVER_PROVINCE_DAY:
            case RedPacketDialog.RECIVER_PROVINCE_20:
            case RedPacketDialog.RECIVER_PROVINCE_CONTRY:
            case RedPacketDialog.SEND_PROVINCE_DAY:
            case RedPacketDialog.SEND_PROVINCE_20:
            case RedPacketDialog.SEND_PROVINCE_CONTRY:
                headLine = four + "\n";
                dateLine = third + "\n";
                tip = headLine + dateLine;
                // statuses 3, 4 and 5 are collectors, the others couriers
                if(RedPacketDialog.RECIVER_PROVINCE_DAY.equals(packetStatus)
                        ||RedPacketDialog.RECIVER_PROVINCE_20.equals(packetStatus)
                        ||RedPacketDialog.RECIVER_PROVINCE_CONTRY.equals(packetStatus))
                    tip+="全国双十一揽件达人";
                else
                    tip+="全国双十一派件达人";
                spannableStringBuilder = new SpannableStringBuilder(tip);
                // The head, date and title lines get sizes 15, 10 and 13 dp.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(15, true), 0, headLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(10, true), headLine.length(), headLine.length()+dateLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(13, true), headLine.length()+dateLine.length(), tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case RedPacketDialog.SCAN_DAY_OTHER:
                headLine = four + "\n";
                dateLine = third + "\n";
                tip = headLine + dateLine;
                tip+="惊喜红包";
                spannableStringBuilder = new SpannableStringBuilder(tip);
                // This status uses larger sizes: 25, 13 and 22 dp.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(25, true), 0, headLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(13, true), headLine.length(), headLine.length()+dateLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(22, true), headLine.length()+dateLine.length(), tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case RedPacketDialog.RECIVER_SEND_TOP:
                headLine = four + "\n";
                dateLine = third + "\n";
                tip = headLine + dateLine;
                spannableStringBuilder = new SpannableStringBuilder(tip);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(25, true), 0, headLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // There are only two lines here, so the second span runs from the date line to the
                // end.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(13, true), headLine.length(), tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
        // Null for any status not matched above.
        return spannableStringBuilder;

    }
}
