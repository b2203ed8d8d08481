package cn.jaldavo.sxz.third.ocr.listener;

public interface IStatus {

    int WHAT_MESSAGE_STATUS = 9001;

    //处于未唤醒的状态
    int STATUS_NONE = 2;
    //唤醒后，此时可以说话
    int STATUS_READY = 3;
    //处于说话状态，用户正在说话
    int STATUS_SPEAKING = 4;
    //语音已结束，正在识别中
    int STATUS_RECOGNITION = 5;
    //已换成识别结果
    int STATUS_FINISHED = 6;

    int STATUS_ERROR = 7;
    //显示音量动画
    int STATUS_VOLUME_CHANGE = 8;
    //唤醒成功
    int STATUS_WAITING_READY = 8001;
    int STATUS_WAKEUP_EXIT = 7003;
    //语音识别结束
    int STATUS_STOPPED = 10;
}
