/*
 * Lays out parcel labels and a QR-code card for thermal printers, and reports the outcome as a
 * boolean. Six of the seven methods draw through the object returned by QrFactory.getPrintPPCPL():
 * each calls pageSetup, adds lines, text, barcodes and asset bitmaps at absolute coordinates, and
 * ends with print(0, 1). print488And588 instead collects QiRuiCommand byte arrays and hands the
 * list to QRDeskFactory.getPrintPort(). All content comes from a PrintBean or UserPrintBean plus
 * images in the app's assets. Any exception while building a label is caught and becomes a false
 * return, and five methods return false before drawing when printerStatus() reads "CoverOpened" or
 * "NoPaper".
 */
package cn.jaldavo.android.bluetoothlib.template;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import cn.jaldavo.android.bluetoothlib.bean.PrintBean;
import cn.jaldavo.android.bluetoothlib.bean.ReceiverAbroadPrintInfo;
import cn.jaldavo.android.bluetoothlib.bean.UserPrintBean;
import cn.jaldavo.android.bluetoothlib.printer.factory.QRDeskFactory;
import cn.jaldavo.android.bluetoothlib.printer.factory.QrFactory;
import cn.jaldavo.android.bluetoothlib.util.StringUtils;
import cn.jaldavo.android.bluetoothlib.util.WaterMarkUtil;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.qr.QiRuiCommand;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * The class has no fields, so separate calls share no state of their own. Each method issues its
 * whole sequence of printer calls, from page setup to print, within a single invocation.
 */
public class QrPrintTemplate {

    /**
     * Draws a three-part label on a 610 by 1428 page: a delivery part framed from y 0 to 670, a
     * customer part from 695 to 967 and a sender part from 990 to 1418, each with its own barcode
     * and addresses. It never reads printerStatus, so it goes ahead whatever state the printer
     * reports. It returns true only after print(0, 1) returns; a null address, a failed asset read
     * or any other exception makes it return false.
     */
    public static boolean print(Context context,PrintBean printBean, boolean isPrintLogo) {
        boolean isPrint;
        try {
            // The page is set before anything is drawn, and every coordinate that follows lies
            // inside it. The frame lines stop at x 554, so the strip from 554 to 610 stays empty
            // on this layout.
            QrFactory.getPrintPPCPL().pageSetup(610, 1428);
            //横向
            QrFactory.getPrintPPCPL().drawLine(1, 0, 0, 554, 0, true);
            QrFactory.getPrintPPCPL().drawLine(1, 0, 90, 554, 90, true);
            QrFactory.getPrintPPCPL().drawLine(1, 0, 180, 554, 180, true);
            QrFactory.getPrintPPCPL().drawLine(1, 0, 260, 554, 260, true);
            // The rows at 410 and 560 stop at x 512 instead of 554, so the column from 512 to 554
            // stays undivided between 260 and 670. The vertical part title at x 520 and the two
            // small captions at 525 and 530 are placed in that column.
            QrFactory.getPrintPPCPL().drawLine(1, 0, 410, 512, 410, true);
            QrFactory.getPrintPPCPL().drawLine(1, 0, 560, 512, 560, true);
            QrFactory.getPrintPPCPL().drawLine(1, 0, 670, 554, 670, true);
            //竖向
            QrFactory.getPrintPPCPL().drawLine(1, 0, 0, 0, 670, true);
            // The divider at x 40 runs only from 260 to 560, through the recipient and sender
            // rows, giving the narrow left column where the stacked 收 件 and 发 件 labels sit. The
            // divider at 190 splits the bottom row into the courier block on the left and the
            // signature block on the right.
            QrFactory.getPrintPPCPL().drawLine(1, 40, 260, 40, 560, true);
            QrFactory.getPrintPPCPL().drawLine(1, 190, 560, 190, 670, true);
            QrFactory.getPrintPPCPL().drawLine(1, 512, 260, 512, 670, true);
            QrFactory.getPrintPPCPL().drawLine(1, 554, 0, 554, 670, true);
            // The logo is read from assets each time it is wanted and is drawn only when decoding
            // produced a bitmap. A decode failure just leaves the logo out, while an asset that
            // cannot be opened throws and ends the whole print with false.
            if (isPrintLogo) {
                //S图片
                InputStream inbmp = context.getResources().getAssets().open("logo_sto_print.png");
                Bitmap rawBitmap = BitmapFactory.decodeStream(inbmp);
                inbmp.close();
                if (rawBitmap != null) {
                    QrFactory.getPrintPPCPL().drawGraphic(5, 10, rawBitmap.getWidth(), rawBitmap.getHeight(), rawBitmap);}
            }
            // Empty waybill numbers become a single space in this first part, so the barcode and
            // text calls get a one-character string; the customer and sender parts below
            // substitute an empty string instead.
            QrFactory.getPrintPPCPL().drawBarCode(220, 8, StringUtils.isEmpty(printBean.getWayBillNumber())?" ":printBean.getWayBillNumber(), 1, 0, 3, 50);
            //------------------运单号--------------------------------
            QrFactory.getPrintPPCPL().drawText(280 , 68 , 760, 50, StringUtils.isEmpty(printBean.getWayBillNumber())?" ":printBean.getWayBillNumber(), 2, 0, 0, false, false);//运单号
            //------------------3段码--------------------------------
            QrFactory.getPrintPPCPL().drawText(6,100,StringUtils.isEmpty(printBean.getThreeCode())?" ":printBean.getThreeCode(),6,0,0,false ,false );
            //-----------------------------集包-------------------------------
            QrFactory.getPrintPPCPL().drawText(6,185,760,60,StringUtils.isEmpty(printBean.getJbAddress())?" ":printBean.getJbAddress(),6,0,0,false ,false );
            //-----------------收件----------------------------------
            QrFactory.getPrintPPCPL().drawText(10 , 290, 32, 120, "收 件" , 2, 0, 0, false, false);//收件
            // The name falls back to a space when empty, and the phone follows after one more
            // space on the line at y 275, just above the address block at 305.
            QrFactory.getPrintPPCPL().drawText(46 , 275, 460,32,(StringUtils.isEmpty(printBean.getReceiveName()) ? " " : printBean.getReceiveName()) + " " + printBean.getReceivePhoneNumber(),2,0,0,false ,false );
            // Recipient addresses of 57 characters or more switch from font size 2 to 1: a
            // 60-character address gets 1, a 56-character one keeps 2. The chosen size is reused
            // for the address in the third part, so both copies shrink together. A null address
            // throws at length(), and the method returns false after the frame and header calls
            // have already been made.
            int recFontSize = 2;
            if (57 <= printBean.getReceiverAddress().length()) {
                recFontSize = 1;
            }
            QrFactory.getPrintPPCPL().drawText(46 , 305, 460,120 ,printBean.getReceiverAddress() ,recFontSize ,0,0,false ,false );
            //----------------发件------------------------------------
            QrFactory.getPrintPPCPL().drawText(10 , 443, 32, 96, "发 件" , 2, 0, 0, false, false);//发件
            // The sender name falls back to an empty string rather than the space the recipient
            // line uses, and the sender phone is appended after a space as the bean returns it.
            QrFactory.getPrintPPCPL().drawText(46 , 420, 460,0,(StringUtils.isEmpty(printBean.getSendName())?"":printBean.getSendName())+" "+(StringUtils.isEmpty(printBean.getSendPhoneNumber())?printBean.getSendPhoneNumber():printBean.getSendPhoneNumber()),2,0,0,false ,false );
            // The sender address follows the same 57-character rule in its own variable, so a long
            // sender address and a short recipient address can print at different sizes. The value
            // is reused in the third part at y 1272.
            int sendFontSize = 2;
            if (57 <= printBean.getSendAddress().length()) {
                sendFontSize = 1;
            }
            QrFactory.getPrintPPCPL().drawText(46 , 450, 460, 112 ,printBean.getSendAddress() ,sendFontSize ,0,0,false ,false );
                //-------------------------固定字（派件联）------------------------
            QrFactory.getPrintPPCPL().drawText(520 , 352, 32, 96, "派 件 联" , 2, 0, 0, false, false);//派件联
            QrFactory.getPrintPPCPL().drawText(525 , 502, 16, 96, "总部" , 1, 0, 0, false, false);//总部
            QrFactory.getPrintPPCPL().drawText(530 , 542, 8, 96, "APP" , 1, 0, 0, false, false);//APP
            //-------------------------快递员编号-----------------------------
            QrFactory.getPrintPPCPL().drawText(5 , 580, 180, 96,"快递员编号：" +(StringUtils.isEmpty(printBean.getCourierNumber()) ?" ":printBean.getCourierNumber()) ,1 ,0,0,false ,false );
            //---------------------取件码-------------------------
            QrFactory.getPrintPPCPL().drawText(5, 610, 180, 96, "取件码："+(StringUtils.isEmpty(printBean.getPieceCode())?" ":printBean.getPieceCode()), 2, 0, 0, false, false);//取件码
            //---------------------打印时间--------------------------------
            QrFactory.getPrintPPCPL().drawText(5 , 645, 155, 96,printBean.getPrintTime() ,1 ,0,0,false ,false );
            //-------------------固定字（签收人）-----------------------------
            QrFactory.getPrintPPCPL().drawText(195 ,575 ,260, 96,"签收人/签收时间",2,0,0,false ,false);//签收人
            //-------------------固定字（签收时间）-----------------------------
            QrFactory.getPrintPPCPL().drawText(435 , 575,320, 96, "月  日",2,0,0,false,false);//月日
            //-------------------固定字（是否实名）-----------------------------
            if("1".equals(printBean.getIsAuth())){
                // Only the exact string "1" counts as verified; null, "0" or any other value
                // prints the 否 text in the same spot. On the next line, an empty month number
                // prints "无" rather than a blank.
                QrFactory.getPrintPPCPL().drawText(195 , 605,380, 30, "是否实名：是",2,0,0,false,false);
            }else{
                QrFactory.getPrintPPCPL().drawText(195 , 605,380, 30, "是否实名：否",2,0,0,false,false);
            }
            //-----------------月结编号--------------------------------
            QrFactory.getPrintPPCPL().drawText(195 , 640,320, 96,"月结编号："+(StringUtils.isEmpty(printBean.getMonthNumber())?"无":printBean.getMonthNumber()),2,0,0,false,false);//月结编号
            //-----------------第一联（派件联）结束---------------------------

            //-------------批校线--------------------
            QrFactory.getPrintPPCPL().drawLine(1, 0, 695, 554, 695, true);
            //----------第二联（客户联）开始-------------------
            QrFactory.getPrintPPCPL().drawLine(1, 0, 766, 554, 766, true);
            // The customer part is framed from the row at 695 down to 967. The row at 904 stops at
            // 512, leaving the right column open down to 967 for the 客 户 联 title at x 520.
            QrFactory.getPrintPPCPL().drawLine(1, 0, 904, 512, 904, true);
            QrFactory.getPrintPPCPL().drawLine(1, 0, 967, 554, 967, true);
            QrFactory.getPrintPPCPL().drawLine(1, 0, 695, 0, 967, true);
            QrFactory.getPrintPPCPL().drawLine(1, 40, 766, 40, 904, true);
            // The verticals at 256 and 296 split this part into two halves, each with its own
            // 40-unit label column: 0 to 40 for the recipient and 256 to 296 for the sender, with
            // their text starting at 50 and 306.
            QrFactory.getPrintPPCPL().drawLine(1, 256, 766, 256, 904, true);
            QrFactory.getPrintPPCPL().drawLine(1, 296, 766, 296, 904, true);
            QrFactory.getPrintPPCPL().drawLine(1, 512, 766, 512, 967, true);
            QrFactory.getPrintPPCPL().drawLine(1, 554, 695, 554, 967, true);

            //------------------运单号--------------------------------
            QrFactory.getPrintPPCPL().drawBarCode(400, 700, StringUtils.isEmpty(printBean.getWayBillNumber())?"":printBean.getWayBillNumber(), 1, 0, 1, 40);
            // The waybill here is a smaller barcode at 400, 700, with the number printed at size 1
            // beneath it at y 743, against size 2 in the first part.
            QrFactory.getPrintPPCPL().drawText(400 , 743, 760, 50, StringUtils.isEmpty(printBean.getWayBillNumber())?"":printBean.getWayBillNumber(), 1, 0, 0, false, false);//运单号

            //-----------------收件----------------------------------
            QrFactory.getPrintPPCPL().drawText(10 , 792, 32, 96, "收 件" , 2, 0, 0, false, false);//收件
            // Both halves of the customer part print name, phone and address at size 1 whatever
            // the address length, so recFontSize and sendFontSize are not used here; the third
            // part applies them again.
            QrFactory.getPrintPPCPL().drawText(50,774, 206,24,(StringUtils.isEmpty(printBean.getReceiveName()) ? " " : printBean.getReceiveName()) + " " + (StringUtils.isEmpty(printBean.getReceivePhoneNumber()) ? printBean.getReceivePhoneNumber() : printBean.getReceivePhoneNumber()),1,0,0,false,false);
            QrFactory.getPrintPPCPL().drawText(50, 793, 206, 80 ,printBean.getReceiverAddress() ,1 ,0,0,false ,false );
            //----------------发件------------------------------------
            QrFactory.getPrintPPCPL().drawText(266 , 792, 32, 96, "发 件" , 2, 0, 0, false, false);//发件
            QrFactory.getPrintPPCPL().drawText(306,774, 206,24,(StringUtils.isEmpty(printBean.getSendName()) ? " " : printBean.getSendName()) + " " + (StringUtils.isEmpty(printBean.getSendPhoneNumber()) ? printBean.getSendPhoneNumber() : printBean.getSendPhoneNumber()),1,0,0,false,false);
            QrFactory.getPrintPPCPL().drawText(306, 793, 206, 80 ,printBean.getSendAddress() ,1 ,0,0,false ,false );
            //-------------------固定字（第二联）------------------------
            //物品
            if(!"其他".equals(StringUtils.isEmpty(printBean.getGoodsType())?"":printBean.getGoodsType())&&!"其它".equals(StringUtils.isEmpty(printBean.getGoodsType())?"":printBean.getGoodsType())) {
                // Any goods type other than 其他 or 其它 prints the type, including an empty one,
                // which the ternary turns into "" before comparing; those two print the goods name
                // instead. Weight and "Kg" come next, then the pay type followed by the fee and 元
                // unless the pay type is 月结. Example: type 文件, weight 2, pay 到付, fee 10 gives
                // "物品：文件 2Kg 到付10元"; with pay 月结 the tail is just "月结", and with no pay type it is
                // a space.
                QrFactory.getPrintPPCPL().drawText(21 , 924,"物品："+(StringUtils.isEmpty(printBean.getGoodsType())?"":printBean.getGoodsType())+" "+(StringUtils.isEmpty(printBean.getGoodsWeight())?" ":printBean.getGoodsWeight())+"Kg "+(StringUtils.isEmpty(printBean.getPayType())?" ":printBean.getPayType()+("月结".equals(printBean.getPayType())?"":printBean.getTranFee()+"元")) ,2,0,0,false ,false);//物品
            }else{
                // The same tail as the branch above follows, with the goods name, or an empty
                // string, standing where the type would be.
                QrFactory.getPrintPPCPL().drawText(21 , 924,"物品："+(StringUtils.isEmpty(printBean.getGoodsName())?"":printBean.getGoodsName()) +" "+(StringUtils.isEmpty(printBean.getGoodsWeight())?" ":printBean.getGoodsWeight())+"Kg "+(StringUtils.isEmpty(printBean.getPayType())?" ":printBean.getPayType()+("月结".equals(printBean.getPayType())?"":printBean.getTranFee()+"元")) ,2,0,0,false ,false);//物品
            }
            //已验视
            QrFactory.getPrintPPCPL().drawText(392 , 934, "已验视", 2, 0, 0, false, false);//验证
            // These four lines draw a box from 382 to 472 across and 931 to 961 down around the
            // 已验视 text placed at 392, 934; this method draws all of its boxes from single lines.
            QrFactory.getPrintPPCPL().drawLine(1, 382, 931, 382, 961, true);
            QrFactory.getPrintPPCPL().drawLine(1, 472, 931, 472, 961, true);
            QrFactory.getPrintPPCPL().drawLine(1, 382, 931, 472, 931, true);
            QrFactory.getPrintPPCPL().drawLine(1, 382, 961, 472, 961, true);
            //固定字(客户联)
            QrFactory.getPrintPPCPL().drawText(520, 796, 32, 96, "客 户 联", 2, 0, 0, false, false);
            //-----------------第二联（客户联）结束---------------------------

            //---------------------------第三联（寄件联）开始------------------
            QrFactory.getPrintPPCPL().drawLine(1, 0, 990, 554, 990, true);
            // The sender part repeats the pattern from 990: a header row down to 1098, recipient
            // and sender rows split at 1228, and the goods row from 1358 to 1418. The rows at 1228
            // and 1358 stop at 512.
            QrFactory.getPrintPPCPL().drawLine(1, 0, 1098, 554, 1098, true);
            QrFactory.getPrintPPCPL().drawLine(1, 0, 1228, 512, 1228, true);
            QrFactory.getPrintPPCPL().drawLine(1, 0, 1358, 512, 1358, true);
            QrFactory.getPrintPPCPL().drawLine(1, 0, 1418, 554, 1418, true);
            QrFactory.getPrintPPCPL().drawLine(1, 0, 990, 0, 1418, true);
            QrFactory.getPrintPPCPL().drawLine(1, 40, 1098, 40, 1358, true);
            // The vertical at 530 runs from 1098 to 1418, leaving the column from 530 to 554 for
            // the 寄 件 联 title at x 532; it also lines up with the right edge of the inspection
            // box.
            QrFactory.getPrintPPCPL().drawLine(1, 530, 1098, 530, 1418, true);
            QrFactory.getPrintPPCPL().drawLine(1, 554, 990, 554, 1418, true);
            // The logo asset is opened and decoded a second time for this part and drawn at 10,
            // 1000. Each read is independent, so one can succeed while the other fails.
            if (isPrintLogo) {
                //S图片
                InputStream inbmp = context.getResources().getAssets().open("logo_sto_print.png");
                Bitmap rawBitmap = BitmapFactory.decodeStream(inbmp);
                inbmp.close();
                if (rawBitmap != null) {
                    QrFactory.getPrintPPCPL().drawGraphic(10, 1000, rawBitmap.getWidth(), rawBitmap.getHeight(), rawBitmap);
                }
            }
            // The third barcode sits at 290, 1000 beside the logo, with the number at size 2 at
            // 320, 1053, just below it and above the row at 1098.
            QrFactory.getPrintPPCPL().drawBarCode(290, 1000, StringUtils.isEmpty(printBean.getWayBillNumber())?"":printBean.getWayBillNumber(), 1, 0,2, 40);
            QrFactory.getPrintPPCPL().drawText(320 , 1053, 760, 50, StringUtils.isEmpty(printBean.getWayBillNumber())?"":printBean.getWayBillNumber(), 2, 0, 0, false, false);//运单号
            //三联--收件
            QrFactory.getPrintPPCPL().drawText(6 , 1123, 32, 96, "收 件" , 2, 0, 0, false, false);//收件
            // The recipient here uses size 2 for the name line and recFontSize for the address, so
            // an address of 57 characters or more prints at size 1 here as it did in the first
            // part. The empty-name fallback in this part is "".
            QrFactory.getPrintPPCPL().drawText(46 , 1106, 460,24,(StringUtils.isEmpty(printBean.getReceiveName()) ? "" : printBean.getReceiveName()) + " " + (StringUtils.isEmpty(printBean.getReceivePhoneNumber()) ? printBean.getReceivePhoneNumber() : printBean.getReceivePhoneNumber()),2,0,0,false,false);
            QrFactory.getPrintPPCPL().drawText(46, 1138, 460, 64 ,printBean.getReceiverAddress() ,recFontSize ,0,0,false ,false );
            //--------三联--发件----------------
            QrFactory.getPrintPPCPL().drawText(6 , 1247, 32, 96, "发 件" , 2, 0, 0, false, false);
            // The sender lines mirror the recipient ones 134 units lower, with sendFontSize for
            // the address at y 1272.
            QrFactory.getPrintPPCPL().drawText(46 , 1240, 460,24,(StringUtils.isEmpty(printBean.getSendName())?" ":printBean.getSendName())+" "+(StringUtils.isEmpty(printBean.getSendPhoneNumber())? printBean.getSendPhoneNumber() : printBean.getSendPhoneNumber()),2,0,0,false ,false );
            QrFactory.getPrintPPCPL().drawText(46 , 1272, 460, 72,printBean.getSendAddress() ,sendFontSize ,0,0,false ,false );

            //----------------第三联物品--------------
            if(!"其他".equals(StringUtils.isEmpty(printBean.getGoodsType())?"":printBean.getGoodsType())&&!"其它".equals(StringUtils.isEmpty(printBean.getGoodsType())?"":printBean.getGoodsType())) {
                // The goods rule is the same as in the customer part, but the label uses an ASCII
                // colon and no space separates the type from the weight, so the earlier example
                // prints "物品:文件2Kg 到付10元".
                QrFactory.getPrintPPCPL().drawText(5, 1375, "物品:" + (StringUtils.isEmpty(printBean.getGoodsType()) ? "" : printBean.getGoodsType()) + (StringUtils.isEmpty(printBean.getGoodsWeight()) ? " " : printBean.getGoodsWeight()) + "Kg " + (StringUtils.isEmpty(printBean.getPayType()) ? " " : printBean.getPayType() + ("月结".equals(printBean.getPayType()) ? "" : printBean.getTranFee() + "元")), 2, 0, 0, false, false);//物品
            }else{
                QrFactory.getPrintPPCPL().drawText(5, 1375, "物品:" + (StringUtils.isEmpty(printBean.getGoodsName()) ? "" : printBean.getGoodsName()) + (StringUtils.isEmpty(printBean.getGoodsWeight()) ? " " : printBean.getGoodsWeight()) + "Kg " + (StringUtils.isEmpty(printBean.getPayType()) ? " " : printBean.getPayType() + ("月结".equals(printBean.getPayType()) ? "" : printBean.getTranFee() + "元")), 2, 0, 0, false, false);//物品
            }
            //----------------第三联寄件联--------------
            QrFactory.getPrintPPCPL().drawText(532, 1178, 32, 96, "寄 件 联", 2, 0, 0, false, false);//寄件联
            // 打印时间
            QrFactory.getPrintPPCPL().drawText(300, 1378, 155, 96,printBean.getPrintTime() ,1 ,0,0,false ,false );
            //--------------第三联--已验视--------------
            QrFactory.getPrintPPCPL().drawText(455, 1378, "已验视", 2, 0, 0, false, false);//验证
            // This inspection box is 80 wide, against 90 in the customer part. It is drawn around
            // the 已验视 text at 455, 1378, with the print time to its left at x 300.
            QrFactory.getPrintPPCPL().drawLine(1,450,1372,450,1402,true);
            QrFactory.getPrintPPCPL().drawLine(1,530,1372,530,1402,true);
            QrFactory.getPrintPPCPL().drawLine(1,450,1372,530,1372,true);
            QrFactory.getPrintPPCPL().drawLine(1,450,1402,530,1402,true);
            //---------------------------第三联（寄件联）结束------------------
            QrFactory.getPrintPPCPL().print(0,1);
            isPrint = true;
        } catch (Exception e){
            // The exception is only logged with its stack trace; callers learn of the failure
            // solely through the returned false.
            ThrowableExtension.printStackTrace(e);
            isPrint = false;
        }
        return isPrint;
    }

    /**
     * 打印二维码
     * @param print
     */
    public static boolean printQrCode(UserPrintBean print, Bitmap bitmap) {
        // The card is framed on a 586 by 1428 page by rows at 0, 100, 560 and 660 and sides at 0
        // and 554. Only the header text, a title and the caller's bitmap are drawn, with no
        // address or waybill data.
        boolean isPrint;
        // printerStatus() is queried once per comparison. Any value other than the two named ones,
        // null included, lets the card print, while either of them returns false without any
        // drawing.
        if (!"CoverOpened".equals(QrFactory.getPrintPPCPL().printerStatus())
                && !"NoPaper".equals(QrFactory.getPrintPPCPL().printerStatus())) {
            try {
                QrFactory.getPrintPPCPL().pageSetup(586, 1428);
                //横向
                QrFactory.getPrintPPCPL().drawLine(1, 0,0,554,0,true);
                QrFactory.getPrintPPCPL().drawLine(1, 0,100,554,100,true);
                QrFactory.getPrintPPCPL().drawLine(1, 0,560,554,560,true);
                QrFactory.getPrintPPCPL().drawLine(1, 0,660,554,660,true);
                //竖向
                QrFactory.getPrintPPCPL().drawLine(1, 0,0,0,660,true);
                QrFactory.getPrintPPCPL().drawLine(1, 554,0,554,660,true);

                // Type 0 prints the user name and user code at x 380, plus an extra size-1 line at
                // 15, 590. Every other type prints name and phone, then the company name, starting
                // further left at x 280.
                if(print.getType() == 0) {
                QrFactory.getPrintPPCPL().drawText(380, 17, print.getUserName(), 2, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(380, 55,print.getUserCode() ,2 ,0,0,false ,false);
                QrFactory.getPrintPPCPL().drawText(15, 590,"散客扫码即下单" ,1 ,0,0,false ,false);
                }else{
                    QrFactory.getPrintPPCPL().drawText(280, 17, print.getUserName() + " " + print.getPhoneNumber(), 2, 0, 0, false, false);
                    QrFactory.getPrintPPCPL().drawText(280, 55,print.getCompanyName() ,2 ,0,0,false ,false);
                }
                // The top title from the bean and a fixed size-2 string at 310, 600 print on every
                // card, whatever the type.
                QrFactory.getPrintPPCPL().drawText(140, 120, print.getTopTitle(), 2, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(310,600,"“申行者APP”",2,0,0,false ,false);

                //绘制上半部分
                if(bitmap != null) {
                    // The caller's bitmap is drawn at its own pixel size from 80, 150, and a null
                    // bitmap leaves the middle empty. With the next frame row at 560, a bitmap
                    // taller than 410 runs past it, and one wider than 474 runs past the right
                    // side at 554.
                    QrFactory.getPrintPPCPL().drawGraphic(80, 150, bitmap.getWidth(), bitmap.getHeight(), bitmap);
                }
                QrFactory.getPrintPPCPL().print(0,1);
                isPrint = true;
            } catch (Exception e){
                ThrowableExtension.printStackTrace(e);
                isPrint = false;
            }
        } else {
            isPrint = false;
        }
        return isPrint;
    }

    /**
     * Draws a three-part label on a 576 by 1400 page: an upper part ending near y 645, a customer
     * part from about 700 to 945, and a third part from 1000 to 1375. printNew380 draws the same
     * content with the upper and customer parts pushed lower. Both addresses are split into two
     * lines before any drawing, so every part reuses the same pieces. A null address, a null
     * three-code or an asset failure ends the call with false after a log line.
     */
    public static boolean printNew386(Context context, PrintBean printBean, boolean isPrintLogo) {
        boolean isPrint;
        // This is the same status gate as in printQrCode; a label refused here draws nothing and
        // splits no addresses.
        if (!"CoverOpened".equals(QrFactory.getPrintPPCPL().printerStatus())
                && !"NoPaper".equals(QrFactory.getPrintPPCPL().printerStatus())) {
            try {
                //收件人
                String recAddress1, recAddress2;
                String recAddress = printBean.getReceiverAddress();
                int recAddressLength = recAddress.length();
                int recFontNum;
                // Characters per address line depend on the total length. At 39 characters or more
                // each line holds 29; below that, each holds 19. There are never more than two
                // lines, so at most twice that many characters print. For example, 60 characters
                // give 29 + 29 with the last 2 left off; 45 give 29 + 16;
                // 30 give 19 + 11; 15 give one line and an empty second line. A null address
                // throws on length(), and the method returns false.
                if (39 <= recAddressLength) {
                    recFontNum = 29;
                } else {
                    recFontNum = 19;
                }
                // The boundaries fall where the width changes: a 38-character address uses width
                // 19 and splits 19 + 19, while a 39-character one uses width 29 and splits 29 +
                // 10. An empty address takes the last branch, with both lines empty.
                if (recAddress.length() > recFontNum * 2) {
                    recAddress1 = recAddress.substring(0, recFontNum);
                    recAddress2 = recAddress.substring(recFontNum, recFontNum * 2);
                } else if (recFontNum < recAddress.length() && recAddress.length() <= recFontNum * 2) {
                    recAddress1 = recAddress.substring(0, recFontNum);
                    recAddress2 = recAddress.substring(recFontNum, recAddress.length());
                } else {
                    recAddress1 = recAddress;
                    recAddress2 = "";
                }

                //发件人
                String sendAddress1, sendAddress2;
                String sendAddress = printBean.getSendAddress();
                int sendAddressLength = sendAddress.length();
                int sendFontNum;
                // Sender addresses use the same 39-character rule and the same two-line cap.
                if (39 <= sendAddressLength) {
                    sendFontNum = 29;
                } else {
                    sendFontNum = 19;
                }
                // The sender split runs on the same widths independently of the recipient, so a
                // 20-character sender address gives 19 + 1 even when the recipient address uses
                // width 29.
                if (sendAddress.length() > sendFontNum * 2) {
                    sendAddress1 = sendAddress.substring(0, sendFontNum);
                    sendAddress2 = sendAddress.substring(sendFontNum, sendFontNum * 2);
                } else if (sendFontNum < sendAddress.length() && sendAddress.length() <= sendFontNum * 2) {
                    sendAddress1 = sendAddress.substring(0, sendFontNum);
                    sendAddress2 = sendAddress.substring(sendFontNum, sendAddress.length());
                } else {
                    sendAddress1 = sendAddress;
                    sendAddress2 = "";
                }

                // pageSetup comes only after both splits, so a null address fails before any
                // drawing call on the printer object.
                QrFactory.getPrintPPCPL().pageSetup(576, 1400);
                //横向
                QrFactory.getPrintPPCPL().drawLine(1, 0, 80, 576, 80, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 150, 556, 150, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 230, 576, 230, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 375, 576, 375, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 550, 576, 550, false);
                // The short vertical at 240 runs from 550 to 645 and separates the goods details
                // at x 5 from the signature text at x 250.
                QrFactory.getPrintPPCPL().drawLine(1, 240, 550, 240, 645, false);

                // The customer part's rows at 750, 830 and 920 stop at 420. That leaves the strip
                // to the right free for the barcode at 470, 920 and the waybill text at 460, 730.
                QrFactory.getPrintPPCPL().drawLine(1, 0, 750, 420, 750, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 830, 420, 830, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 920, 420, 920, false);

                // The row at 1090 stops at 556, under the sender_.jpg image at 538, 1074. The rows
                // at 1210 and 1335 separate the third part's recipient, sender and goods bands.
                QrFactory.getPrintPPCPL().drawLine(1, 0, 1090, 556, 1090, false);

                QrFactory.getPrintPPCPL().drawLine(1, 0, 1210, 576, 1210, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 1335, 576, 1335, false);

                // When enabled, the logo goes into the upper part at 5, 0 and into the third part
                // at 10, 1000; the customer part has none. A null decode skips both.
                if (isPrintLogo) {
                    //S图片
                    InputStream inbmp = context.getResources().getAssets().open("logo_sto_print.png");
                    Bitmap rawBitmap = BitmapFactory.decodeStream(inbmp);
                    inbmp.close();
                    if (rawBitmap != null) {
                        QrFactory.getPrintPPCPL().drawGraphic(5, 0, rawBitmap.getWidth(), rawBitmap.getHeight(), rawBitmap);
                        QrFactory.getPrintPPCPL().drawGraphic(10, 1000, rawBitmap.getWidth(), rawBitmap.getHeight(), rawBitmap);
                    }
                }

                InputStream bzkdBmp;
                InputStream receivebmp;
                InputStream senderbmp;
                InputStream paibmp;
                InputStream kebmp;
                InputStream jibmp;

                // Header content is chosen in this order: product type 国际件, then product type 生鲜,
                // then the order-source branch, then pay type alone. Because product type is
                // tested first, an order from that source that is also 国际件 or 生鲜 gets the product
                // badge and a pickup code instead of its source id. Only 到付 and 代收 add an amount
                // line at y 0, above the pickup code at y 30.
                String payTpe = printBean.getPayType();

                if ("国际件".equals(printBean.getProductType())) {
                    if ("特惠产品".equals(printBean.getFastProductType())) {
                        bzkdBmp = context.getResources().getAssets().open("guojith.jpg");
                    } else {
                        bzkdBmp = context.getResources().getAssets().open("guojibk.jpg");
                    }
                    // The 国际件 branch picks its badge only by whether the fast product type is 特惠产品
                    // and never looks at pay type, so an international 到付 label shows no amount
                    // line.
                    QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                }else if ("生鲜".equals(printBean.getProductType())) {
                    // Within 生鲜, the pay types 现付 and 月结 and any other value, null included, share
                    // shenxian_small.jpg and show the pickup code alone; only 到付 and 代收 swap the
                    // badge and add the amount.
                    if ("现付".equals(payTpe)) {
                        bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    } else if ("月结".equals(payTpe)) {
                        bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    } else if ("到付".equals(payTpe)) {
                        bzkdBmp = context.getResources().getAssets().open("sxdf_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 0, "到付金额:" + printBean.getAmount(), 2, 0, 1, false, false);
                        QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    } else if ("代收".equals(payTpe)) {
                        bzkdBmp = context.getResources().getAssets().open("sxds_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 0, "代收金额:" + printBean.getAmount(), 2, 0, 1, false, false);
                        QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    } else {
                        bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    }
                } else if ("亚马逊".equals(printBean.getOrderSource())) {
                    // This branch prints a caption and the source id at x 210 in place of the
                    // pickup code. The pickup code appears nowhere else on this label, so labels
                    // from this branch carry none.
                    bzkdBmp = context.getResources().getAssets().open("ymx.jpg");
                    QrFactory.getPrintPPCPL().drawText(210, 0, "亚马逊原订单号", 1, 0, 1, false, false);
                    QrFactory.getPrintPPCPL().drawText(210, 30, printBean.getSourceId(), 2, 0, 1, false, false);
                } else if ("现付".equals(payTpe)) {
                    bzkdBmp = context.getResources().getAssets().open("biaozhun.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                } else if ("月结".equals(payTpe)) {
                    bzkdBmp = context.getResources().getAssets().open("biaozhun.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                } else if ("到付".equals(payTpe)) {
                    bzkdBmp = context.getResources().getAssets().open("daofu.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 0, "到付金额:" + printBean.getAmount(), 2, 0, 1, false, false);
                    QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                } else if ("代收".equals(payTpe)) {
                    bzkdBmp = context.getResources().getAssets().open("daishou.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 0, "代收金额:" + printBean.getAmount(), 2, 0, 1, false, false);
                    QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                } else {
                    bzkdBmp = context.getResources().getAssets().open("biaozhun.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                }
                // The five icon assets load for every label, whichever branch ran above; with the
                // badge, that makes six open streams before any is decoded.
                receivebmp = context.getResources().getAssets().open("receiver.jpg");
                senderbmp = context.getResources().getAssets().open("sender.jpg");
                paibmp = context.getResources().getAssets().open("pai.jpg");
                kebmp = context.getResources().getAssets().open("ke.jpg");
                jibmp = context.getResources().getAssets().open("sender_.jpg");
                // BitmapFactory.decodeStream returns null for data it cannot decode. The getWidth
                // calls below would then throw, and the label ends with false like any other
                // failure.
                Bitmap receivebitmap = BitmapFactory.decodeStream(receivebmp);
                Bitmap senderbitmap = BitmapFactory.decodeStream(senderbmp);
                Bitmap paibitmap = BitmapFactory.decodeStream(paibmp);
                Bitmap bzkdmap = BitmapFactory.decodeStream(bzkdBmp);
                Bitmap kemap = BitmapFactory.decodeStream(kebmp);
                Bitmap jimap = BitmapFactory.decodeStream(jibmp);
                receivebmp.close();
                senderbmp.close();
                paibmp.close();
                bzkdBmp.close();
                kebmp.close();
                jibmp.close();
                // The badge chosen above goes to 450, 0, the top-right corner, beside the pickup
                // code or amount text at x 240 (or the source text at x 210).
                QrFactory.getPrintPPCPL().drawGraphic(450, 0, bzkdmap.getWidth(), bzkdmap.getHeight(), bzkdmap);

                // receiver.jpg is drawn three times, at y 250, 755 and 1100, and sender.jpg twice,
                // at 840 and 1225: once per part that shows that party. The images at x 538 mark
                // the three parts at y 134, 700 and 1074.
                QrFactory.getPrintPPCPL().drawGraphic(20, 250, receivebitmap.getWidth(), receivebitmap.getHeight(), receivebitmap);
                QrFactory.getPrintPPCPL().drawGraphic(538, 134, paibitmap.getWidth(), paibitmap.getHeight(), paibitmap);
                QrFactory.getPrintPPCPL().drawGraphic(538, 1074, jimap.getWidth(), jimap.getHeight(), jimap);
                QrFactory.getPrintPPCPL().drawGraphic(538, 700, kemap.getWidth(), kemap.getHeight(), kemap);

                QrFactory.getPrintPPCPL().drawGraphic(20, 755, receivebitmap.getWidth(), receivebitmap.getHeight(), receivebitmap);
                QrFactory.getPrintPPCPL().drawGraphic(20, 840, senderbitmap.getWidth(), senderbitmap.getHeight(), senderbitmap);
                QrFactory.getPrintPPCPL().drawGraphic(20, 1100, receivebitmap.getWidth(), receivebitmap.getHeight(), receivebitmap);
                QrFactory.getPrintPPCPL().drawGraphic(20, 1225, senderbitmap.getWidth(), senderbitmap.getHeight(), senderbitmap);


                //------------------3段码--------------------------------

                String thirdCode = printBean.getThreeCode();
                // The code is split on single spaces. Fewer than four pieces print whole at size
                // 4. With four or more, the first three are rejoined and the fourth goes to the
                // right: it stays at size 4 at x 400 when it has up to 4 characters, and is
                // otherwise cut after 4 into two size-2 rows at x 430. Example: "300 A1 B2
                // C345678" gives "300 A1 B2", then "C345" above "678". Pieces after the fourth are
                // dropped, and an empty code splits into one empty piece and prints as is.
                String[] thirdCodes = thirdCode.split(" ");
                if(thirdCodes.length <4){
                    QrFactory.getPrintPPCPL().drawText(20, 90, printBean.getThreeCode(), 4, 0, 0, false, false);
                }else{
                    QrFactory.getPrintPPCPL().drawText(20, 90, thirdCodes[0]+" "+thirdCodes[1]+" "+thirdCodes[2], 4, 0, 0, false, false);
                    String fourCode = thirdCodes[3];
                    if(fourCode.length()<=4){
                        QrFactory.getPrintPPCPL().drawText(400, 90, fourCode, 4, 0, 0, false, false);
                    }else {
                        QrFactory.getPrintPPCPL().drawText(430, 90, fourCode.substring(0,4), 2, 0, 1, false, false);
                        QrFactory.getPrintPPCPL().drawText(430, 120, fourCode.substring(4,fourCode.length()), 2, 0, 1, false, false);
                    }

                }

                //-----------------------------集包-------------------------------
                QrFactory.getPrintPPCPL().drawText(20, 165, printBean.getJbAddress(), 4, 0, 0, false, false);

                //-------------------------first----------------------------------------
                QrFactory.getPrintPPCPL().drawText(80, 250, printBean.getReceiveName() + " " + printBean.getReceivePhoneNumber(), 3, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 295, recAddress1, 2, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 325, recAddress2, 2, 0, 0, false, false);
                // TextUtils.isEmpty skips the large barcode for a null or empty waybill number.
                // Otherwise the start x moves left as the number grows: 12 characters start at 80,
                // 13 at 40, and any other length at 10. The number itself is still printed at 180,
                // 510 either way.
                if (!TextUtils.isEmpty(printBean.getWayBillNumber())) {
                    if (printBean.getWayBillNumber().length() == 12) {
                        QrFactory.getPrintPPCPL().drawBarCode(80, 395, printBean.getWayBillNumber(), 1, 0, 4, 105);
                    } else if (printBean.getWayBillNumber().length() == 13) {
                        QrFactory.getPrintPPCPL().drawBarCode(40, 395, printBean.getWayBillNumber(), 1, 0, 4, 105);
                    } else {
                        QrFactory.getPrintPPCPL().drawBarCode(10, 395, printBean.getWayBillNumber(), 1, 0, 4, 105);
                    }

                }
                //-------------------------two----------------------------------------
                QrFactory.getPrintPPCPL().drawText(180, 510, printBean.getWayBillNumber(), 3, 0, 1, false, false);
                //-------------------------three----------------------------------------

                QrFactory.getPrintPPCPL().drawText(5, 560, "品名：" + printBean.getGoodsName(), 1, 0, 0, false, false);
                // The details below row 550 join labels and bean values directly, with none of the
                // empty-value fallbacks that print() applies. Weight is followed by the unit from
                // getGoodsUnit, so 2 and "kg" print as "重量：2kg".
                QrFactory.getPrintPPCPL().drawText(5, 585, "金额：" + printBean.getTranFee() + "元", 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(5, 605, "重量：" + printBean.getGoodsWeight() + printBean.getGoodsUnit(), 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(5, 625, "月结编号：" + printBean.getMonthNumber(), 1, 0, 0, false, false);

                QrFactory.getPrintPPCPL().drawText(250, 560, "签收人：", 1, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawText(250, 583, "签字代表已验收此包裹，请确认商品包装完好", 1, 0, 0, false, false);
                // The courier number and print count share one line: courier 1024 with count 2
                // gives "业务员编号：1024 第2次打印".
                QrFactory.getPrintPPCPL().drawText(250, 605, "业务员编号：" + printBean.getCourierNumber() +" 第"+printBean.getPrintNumber()+"次打印", 1, 0, 0, false, false);
                QrFactory .getPrintPPCPL().drawText(250, 625, "打印时间：" + printBean.getPrintTime(), 1, 0, 0, false, false);

                //-------------------second----------------------------------------
                QrFactory.getPrintPPCPL().drawText(80, 755, printBean.getReceiveName() + " " + printBean.getReceivePhoneNumber(), 2, 0, 1, false, false);
                // The customer part reuses the first part's address halves, split at the same
                // widths, but prints them at size 1 under a size-2 name line.
                QrFactory.getPrintPPCPL().drawText(80, 783, recAddress1, 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 810, recAddress2, 1, 0, 0, false, false);

                // The sender block sits under the recipient block, from y 840 to 896, with the
                // split sender address. This part prints both parties, while the upper part shows
                // only the recipient.
                QrFactory.getPrintPPCPL().drawText(80, 840, printBean.getSendName() + " " + printBean.getSendPhoneNumber(), 2, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 870, sendAddress1, 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 896, sendAddress2, 1, 0, 0, false, false);
                //-------------------------three----------------------------------------
                QrFactory.getPrintPPCPL().drawText(15, 925, "重量："+printBean.getGoodsWeight()+printBean.getGoodsUnit() + "    金额：" + printBean.getTranFee() + "元", 1, 0, 0, false, false);

                QrFactory.getPrintPPCPL().drawText(385, 925, "已验视", 1, 0, 0, false, false);//验证

                // The box from 375 to 440 across and 920 to 945 down frames the 已验视 text placed at
                // 385, 925.
                QrFactory.getPrintPPCPL().drawBox(2, 375, 920, 440, 945);


                // In this method, these two calls are the only ones that pass 3 where every other
                // barcode and text call passes 0. Both sit in the strip right of x 420 that the
                // three short rows leave open.
                QrFactory.getPrintPPCPL().drawBarCode(470, 920, printBean.getWayBillNumber(), 1, 3, 2, 55);
                QrFactory.getPrintPPCPL().drawText(460, 730, printBean.getWayBillNumber(), 2, 3, 1, false, false);

                // The third part's barcode starts at 290, 1020, with its number at 330, 1065, just
                // above the row at 1090; printNew380 starts this barcode at 280.
                QrFactory.getPrintPPCPL().drawBarCode(290, 1020, printBean.getWayBillNumber(), 1, 0
                        , 2, 35);
                QrFactory.getPrintPPCPL().drawText(330, 1065, printBean.getWayBillNumber(), 2, 0, 0, false, false);

                // For 国际件 with abroad details present, the third part prints the abroad name,
                // phone and a "country city address" line built from those details. Without them,
                // or for any other product type, it falls back to the domestic recipient. The
                // first and customer parts keep the domestic recipient either way.
                if ("国际件".equals(printBean.getProductType()) && printBean.getReceiverAbroadInfo() != null) {
                    ReceiverAbroadPrintInfo receiverAbroadPrintInfo = printBean.getReceiverAbroadInfo();
                    String recAddressEng = receiverAbroadPrintInfo.getCountry() + " " + receiverAbroadPrintInfo.getCity() +
                            " " + receiverAbroadPrintInfo.getAddress();
                    String recAddress1Eng, recAddress2Eng;
                    int aEng = recAddressEng.length();
                    int recFontNumEng = 38;
                    // The abroad line breaks at 38 characters, and line two takes the whole
                    // remainder: a 90-character line prints 38 + 52 with nothing dropped, and 38
                    // characters or fewer leave line two empty.
                    if (aEng > recFontNumEng) {
                        recAddress1Eng = recAddressEng.substring(0, recFontNumEng);
                        recAddress2Eng = recAddressEng.substring(recFontNumEng, recAddressEng.length());
                    } else {
                        recAddress1Eng = recAddressEng;
                        recAddress2Eng = "";
                    }
                    QrFactory.getPrintPPCPL().drawText(80, 1100, receiverAbroadPrintInfo.getRealName() + " " + receiverAbroadPrintInfo.getPhone(), 2, 0, 1, false, false);
                    QrFactory.getPrintPPCPL().drawText(80, 1130, recAddress1Eng, 2, 0, 0, false, false);
                    QrFactory.getPrintPPCPL().drawText(80, 1160, recAddress2Eng, 2, 0, 0, false, false);
                } else {
                    QrFactory.getPrintPPCPL().drawText(80, 1100, printBean.getReceiveName() + " " + printBean.getReceivePhoneNumber(), 2, 0, 1, false, false);
                    QrFactory.getPrintPPCPL().drawText(80, 1130, recAddress1, 2, 0, 0, false, false);
                    QrFactory.getPrintPPCPL().drawText(80, 1160, recAddress2, 2, 0, 0, false, false);
                }
                // The sender block of the third part prints at size 2 like its recipient block,
                // reusing the same sender halves as the customer part.
                QrFactory.getPrintPPCPL().drawText(80, 1225, printBean.getSendName() + " " + printBean.getSendPhoneNumber(), 2, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 1255, sendAddress1, 2, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 1285, sendAddress2, 2, 0, 0, false, false);

                // The footer below row 1335 shows weight, fee, goods name and order date in two
                // columns. It frames 已验视 at 435, 1345 with the box from 415 to 540 and 1340 to
                // 1375.
                QrFactory.getPrintPPCPL().drawText(15, 1345, "重量：" + printBean.getGoodsWeight() + printBean.getGoodsUnit(), 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(15, 1365, "金额：" + printBean.getTranFee() + "元", 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(160, 1345, "品名：" + printBean.getGoodsName(), 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(160, 1365, "下单时间：" + printBean.getOrderDate(), 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(435, 1345, "已验视", 2, 0, 0, false, false);//验证

                QrFactory.getPrintPPCPL().drawBox(2, 415, 1340, 540, 1375);

                // print(0, 1) runs only after every draw call has returned normally; an exception
                // anywhere above skips it.
                QrFactory.getPrintPPCPL().print(0, 1);
                isPrint = true;
            } catch (Exception e) {
                // Only the exception message is logged, not the stack trace, and the caller sees
                // just the false return.
                Log.i("error", "打印失败：" + e.getMessage());
                isPrint = false;
            }
        } else {
            isPrint = false;
        }
        return isPrint;
    }

    /**
     * Draws the same content as printNew386 on the same 576 by 1400 page, with the same data rules
     * and failure handling, but the upper part is moved down. Its rows sit at 110, 170, 250, 395
     * and 570 instead of 80, 150, 230, 375 and 550, and the header text at y 10 and 40 instead of
     * 0 and 30. The customer part moves down by 20 to 30 units. The third part matches printNew386
     * except that its barcode starts at x 280.
     */
    public static boolean printNew380(Context context, PrintBean printBean, boolean isPrintLogo) {
        boolean isPrint;
        if (!"CoverOpened".equals(QrFactory.getPrintPPCPL().printerStatus())
                && !"NoPaper".equals(QrFactory.getPrintPPCPL().printerStatus())) {
            try {
                //收件人
                String recAddress1, recAddress2;
                String recAddress = printBean.getReceiverAddress();
                int recAddressLength = recAddress.length();
                int recFontNum;
                // Same split as printNew386: 29 characters per line from 39 characters up, 19
                // below, and two lines at most.
                if (39 <= recAddressLength) {
                    recFontNum = 29;
                } else {
                    recFontNum = 19;
                }
                if (recAddress.length() > recFontNum * 2) {
                    recAddress1 = recAddress.substring(0, recFontNum);
                    recAddress2 = recAddress.substring(recFontNum, recFontNum * 2);
                } else if (recFontNum < recAddress.length() && recAddress.length() <= recFontNum * 2) {
                    recAddress1 = recAddress.substring(0, recFontNum);
                    recAddress2 = recAddress.substring(recFontNum, recAddress.length());
                } else {
                    recAddress1 = recAddress;
                    recAddress2 = "";
                }

                //发件人
                String sendAddress1, sendAddress2;
                String sendAddress = printBean.getSendAddress();
                int sendAddressLength = sendAddress.length();
                int sendFontNum;
                // Sender addresses follow the same 39-character rule and two-line cap.
                if (39 <= sendAddressLength) {
                    sendFontNum = 29;
                } else {
                    sendFontNum = 19;
                }
                if (sendAddress.length() > sendFontNum * 2) {
                    sendAddress1 = sendAddress.substring(0, sendFontNum);
                    sendAddress2 = sendAddress.substring(sendFontNum, sendFontNum * 2);
                } else if (sendFontNum < sendAddress.length() && sendAddress.length() <= sendFontNum * 2) {
                    sendAddress1 = sendAddress.substring(0, sendFontNum);
                    sendAddress2 = sendAddress.substring(sendFontNum, sendAddress.length());
                } else {
                    sendAddress1 = sendAddress;
                    sendAddress2 = "";
                }

                // The page height stays at 1400, so the larger offsets only narrow the gap before
                // the third part: the customer box now ends at 965, still above the logo at 1000.
                QrFactory.getPrintPPCPL().pageSetup(576, 1400);
                //横向
                QrFactory.getPrintPPCPL().drawLine(1, 0, 110, 576, 110, false);
                // The row at 170 again stops at 556, this time under the pai.jpg image moved down
                // to 538, 154.
                QrFactory.getPrintPPCPL().drawLine(1, 0, 170, 556, 170, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 250, 576, 250, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 395, 576, 395, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 570, 576, 570, false);
                QrFactory.getPrintPPCPL().drawLine(1, 240, 570, 240, 665, false);

                QrFactory.getPrintPPCPL().drawLine(1, 0, 780, 420, 780, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 850, 420, 850, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 940, 420, 940, false);

                QrFactory.getPrintPPCPL().drawLine(1, 0, 1090, 556, 1090, false);

                QrFactory.getPrintPPCPL().drawLine(1, 0, 1210, 576, 1210, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 1335, 576, 1335, false);

                if (isPrintLogo) {
                    //S图片
                    InputStream inbmp = context.getResources().getAssets().open("logo_sto_print.png");
                    Bitmap rawBitmap = BitmapFactory.decodeStream(inbmp);
                    inbmp.close();
                    if (rawBitmap != null) {
                        // The top logo moves to 5, 20 with the lower header; the third-part copy
                        // stays at 10, 1000.
                        QrFactory.getPrintPPCPL().drawGraphic(5, 20, rawBitmap.getWidth(), rawBitmap.getHeight(), rawBitmap);
                        QrFactory.getPrintPPCPL().drawGraphic(10, 1000, rawBitmap.getWidth(), rawBitmap.getHeight(), rawBitmap);
                    }
                }

                InputStream bzkdBmp;
                InputStream receivebmp;
                InputStream senderbmp;
                InputStream paibmp;
                InputStream kebmp;
                InputStream jibmp;

                String payTpe = printBean.getPayType();

                // Header choice follows the same order as in printNew386, with the amount line at
                // y 10, the pickup code or source id at y 40, and the order-source caption still
                // at y 0.
                if ("国际件".equals(printBean.getProductType())) {
                    if ("特惠产品".equals(printBean.getFastProductType())) {
                        bzkdBmp = context.getResources().getAssets().open("guojith.jpg");
                    } else {
                        bzkdBmp = context.getResources().getAssets().open("guojibk.jpg");
                    }
                    QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                }else if ("生鲜".equals(printBean.getProductType())) {
                    if ("现付".equals(payTpe)) {
                        bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    } else if ("月结".equals(payTpe)) {
                        bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    } else if ("到付".equals(payTpe)) {
                        bzkdBmp = context.getResources().getAssets().open("sxdf_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 10, "到付金额:" + printBean.getAmount(), 2, 0, 1, false, false);
                        QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    } else if ("代收".equals(payTpe)) {
                        bzkdBmp = context.getResources().getAssets().open("sxds_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 10, "代收金额:" + printBean.getAmount(), 2, 0, 1, false, false);
                        QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    } else {
                        bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    }
                } else if ("亚马逊".equals(printBean.getOrderSource())) {
                    bzkdBmp = context.getResources().getAssets().open("ymx.jpg");
                    QrFactory.getPrintPPCPL().drawText(210, 0, "亚马逊原订单号", 1, 0, 1, false, false);
                    QrFactory.getPrintPPCPL().drawText(210, 40, printBean.getSourceId(), 2, 0, 1, false, false);
                } else if ("现付".equals(payTpe)) {
                    bzkdBmp = context.getResources().getAssets().open("biaozhun.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                } else if ("月结".equals(payTpe)) {
                    bzkdBmp = context.getResources().getAssets().open("biaozhun.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                } else if ("到付".equals(payTpe)) {
                    bzkdBmp = context.getResources().getAssets().open("daofu.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 10, "到付金额:" + printBean.getAmount(), 2, 0, 1, false, false);
                    QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                } else if ("代收".equals(payTpe)) {
                    bzkdBmp = context.getResources().getAssets().open("daishou.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 10, "代收金额:" + printBean.getAmount(), 2, 0, 1, false, false);
                    QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                } else {
                    bzkdBmp = context.getResources().getAssets().open("biaozhun.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                }
                receivebmp = context.getResources().getAssets().open("receiver.jpg");
                senderbmp = context.getResources().getAssets().open("sender.jpg");
                paibmp = context.getResources().getAssets().open("pai.jpg");
                kebmp = context.getResources().getAssets().open("ke.jpg");
                jibmp = context.getResources().getAssets().open("sender_.jpg");
                Bitmap receivebitmap = BitmapFactory.decodeStream(receivebmp);
                Bitmap senderbitmap = BitmapFactory.decodeStream(senderbmp);
                Bitmap paibitmap = BitmapFactory.decodeStream(paibmp);
                Bitmap bzkdmap = BitmapFactory.decodeStream(bzkdBmp);
                Bitmap kemap = BitmapFactory.decodeStream(kebmp);
                Bitmap jimap = BitmapFactory.decodeStream(jibmp);
                receivebmp.close();
                senderbmp.close();
                paibmp.close();
                bzkdBmp.close();
                kebmp.close();
                jibmp.close();
                // The badge moves down to 450, 20 with the header, while the image at 538, 700
                // stays where printNew386 puts it.
                QrFactory.getPrintPPCPL().drawGraphic(450, 20, bzkdmap.getWidth(), bzkdmap.getHeight(), bzkdmap);

                // The recipient icons follow the shifted bands at y 270 and 785 and the sender
                // icon moves to 860, while the third-part icons at 1100 and 1225 keep
                // printNew386's positions.
                QrFactory.getPrintPPCPL().drawGraphic(20, 270, receivebitmap.getWidth(), receivebitmap.getHeight(), receivebitmap);
                QrFactory.getPrintPPCPL().drawGraphic(538, 154, paibitmap.getWidth(), paibitmap.getHeight(), paibitmap);
                QrFactory.getPrintPPCPL().drawGraphic(538, 1074, jimap.getWidth(), jimap.getHeight(), jimap);
                QrFactory.getPrintPPCPL().drawGraphic(538, 700, kemap.getWidth(), kemap.getHeight(), kemap);

                QrFactory.getPrintPPCPL().drawGraphic(20, 785, receivebitmap.getWidth(), receivebitmap.getHeight(), receivebitmap);
                QrFactory.getPrintPPCPL().drawGraphic(20, 860, senderbitmap.getWidth(), senderbitmap.getHeight(), senderbitmap);
                QrFactory.getPrintPPCPL().drawGraphic(20, 1100, receivebitmap.getWidth(), receivebitmap.getHeight(), receivebitmap);
                QrFactory.getPrintPPCPL().drawGraphic(20, 1225, senderbitmap.getWidth(), senderbitmap.getHeight(), senderbitmap);


                //------------------3段码--------------------------------

                String thirdCode = printBean.getThreeCode();
                // The split is the same as in printNew386, drawn at y 120, with a long fourth
                // piece wrapping onto a second row at 150.
                String[] thirdCodes = thirdCode.split(" ");
                if(thirdCodes.length <4){
                    QrFactory.getPrintPPCPL().drawText(20, 120, printBean.getThreeCode(), 4, 0, 0, false, false);
                }else{
                    QrFactory.getPrintPPCPL().drawText(20, 120, thirdCodes[0]+" "+thirdCodes[1]+" "+thirdCodes[2], 4, 0, 0, false, false);
                    String fourCode = thirdCodes[3];
                    if(fourCode.length()<=4){
                        QrFactory.getPrintPPCPL().drawText(400, 120, fourCode, 4, 0, 0, false, false);
                    }else {
                        QrFactory.getPrintPPCPL().drawText(430, 120, fourCode.substring(0,4), 2, 0, 1, false, false);
                        QrFactory.getPrintPPCPL().drawText(430, 150, fourCode.substring(4,fourCode.length()), 2, 0, 1, false, false);
                    }

                }

                //-----------------------------集包-------------------------------
                QrFactory.getPrintPPCPL().drawText(20, 185, printBean.getJbAddress(), 4, 0, 0, false, false);

                //-------------------------first----------------------------------------
                QrFactory.getPrintPPCPL().drawText(80, 270, printBean.getReceiveName() + " " + printBean.getReceivePhoneNumber(), 3, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 315, recAddress1, 2, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 345, recAddress2, 2, 0, 0, false, false);
                // The barcode band starts at 415 instead of 395, with the same length-based start
                // x of 80, 40 or 10.
                if (!TextUtils.isEmpty(printBean.getWayBillNumber())) {
                    if (printBean.getWayBillNumber().length() == 12) {
                        QrFactory.getPrintPPCPL().drawBarCode(80, 415, printBean.getWayBillNumber(), 1, 0, 4, 105);
                    } else if (printBean.getWayBillNumber().length() == 13) {
                        QrFactory.getPrintPPCPL().drawBarCode(40, 415, printBean.getWayBillNumber(), 1, 0, 4, 105);
                    } else {
                        QrFactory.getPrintPPCPL().drawBarCode(10, 415, printBean.getWayBillNumber(), 1, 0, 4, 105);
                    }

                }
                //-------------------------two----------------------------------------
                QrFactory.getPrintPPCPL().drawText(180, 530, printBean.getWayBillNumber(), 3, 0, 1, false, false);
                //-------------------------three----------------------------------------

                QrFactory.getPrintPPCPL().drawText(5, 580, "品名：" + printBean.getGoodsName(), 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(5, 605, "金额：" + printBean.getTranFee() + "元", 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(5, 625, "重量：" + printBean.getGoodsWeight() + printBean.getGoodsUnit(), 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(5, 645, "月结编号：" + printBean.getMonthNumber(), 1, 0, 0, false, false);

                QrFactory.getPrintPPCPL().drawText(250, 580, "签收人：", 1, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawText(250, 603, "签字代表已验收此包裹，请确认商品包装完好", 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(250, 625, "业务员编号：" + printBean.getCourierNumber() +" 第"+printBean.getPrintNumber()+"次打印", 1, 0, 0, false, false);
                QrFactory .getPrintPPCPL().drawText(250, 645, "打印时间：" + printBean.getPrintTime(), 1, 0, 0, false, false);

                //-------------------second----------------------------------------
                QrFactory.getPrintPPCPL().drawText(80, 785, printBean.getReceiveName() + " " + printBean.getReceivePhoneNumber(), 2, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 813, recAddress1, 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 831, recAddress2, 1, 0, 0, false, false);

                QrFactory.getPrintPPCPL().drawText(80, 860, printBean.getSendName() + " " + printBean.getSendPhoneNumber(), 2, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 890, sendAddress1, 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 916, sendAddress2, 1, 0, 0, false, false);
                //-------------------------three----------------------------------------
                QrFactory.getPrintPPCPL().drawText(15, 945, "重量："+printBean.getGoodsWeight()+printBean.getGoodsUnit() + "    金额：" + printBean.getTranFee() + "元", 1, 0, 0, false, false);

                QrFactory.getPrintPPCPL().drawText(385, 945, "已验视", 1, 0, 0, false, false);//验证

                QrFactory.getPrintPPCPL().drawBox(2, 375, 940, 440, 965);


                // As in printNew386, these two calls pass 3 and sit right of x 420; only their y
                // values move, to 940 and 750.
                QrFactory.getPrintPPCPL().drawBarCode(470, 940, printBean.getWayBillNumber(), 1, 3, 2, 55);
                QrFactory.getPrintPPCPL().drawText(460, 750, printBean.getWayBillNumber(), 2, 3, 1, false, false);

                QrFactory.getPrintPPCPL().drawBarCode(280, 1020, printBean.getWayBillNumber(), 1, 0
                        , 2, 35);
                QrFactory.getPrintPPCPL().drawText(330, 1065, printBean.getWayBillNumber(), 2, 0, 0, false, false);

                // The abroad-address handling matches printNew386: 38 characters on the first
                // line, no limit on the second, and the same positions from 1100 to 1160.
                if ("国际件".equals(printBean.getProductType()) && printBean.getReceiverAbroadInfo() != null) {
                    ReceiverAbroadPrintInfo receiverAbroadPrintInfo = printBean.getReceiverAbroadInfo();
                    String recAddressEng = receiverAbroadPrintInfo.getCountry() + " " + receiverAbroadPrintInfo.getCity() +
                            " " + receiverAbroadPrintInfo.getAddress();
                    String recAddress1Eng, recAddress2Eng;
                    int aEng = recAddressEng.length();
                    int recFontNumEng = 38;
                    if (aEng > recFontNumEng) {
                        recAddress1Eng = recAddressEng.substring(0, recFontNumEng);
                        recAddress2Eng = recAddressEng.substring(recFontNumEng, recAddressEng.length());
                    } else {
                        recAddress1Eng = recAddressEng;
                        recAddress2Eng = "";
                    }
                    QrFactory.getPrintPPCPL().drawText(80, 1100, receiverAbroadPrintInfo.getRealName() + " " + receiverAbroadPrintInfo.getPhone(), 2, 0, 1, false, false);
                    QrFactory.getPrintPPCPL().drawText(80, 1130, recAddress1Eng, 2, 0, 0, false, false);
                    QrFactory.getPrintPPCPL().drawText(80, 1160, recAddress2Eng, 2, 0, 0, false, false);
                } else {
                    QrFactory.getPrintPPCPL().drawText(80, 1100, printBean.getReceiveName() + " " + printBean.getReceivePhoneNumber(), 2, 0, 1, false, false);
                    QrFactory.getPrintPPCPL().drawText(80, 1130, recAddress1, 2, 0, 0, false, false);
                    QrFactory.getPrintPPCPL().drawText(80, 1160, recAddress2, 2, 0, 0, false, false);
                }
                QrFactory.getPrintPPCPL().drawText(80, 1225, printBean.getSendName() + " " + printBean.getSendPhoneNumber(), 2, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 1255, sendAddress1, 2, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 1285, sendAddress2, 2, 0, 0, false, false);

                QrFactory.getPrintPPCPL().drawText(15, 1345, "重量：" + printBean.getGoodsWeight() + printBean.getGoodsUnit(), 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(15, 1365, "金额：" + printBean.getTranFee() + "元", 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(160, 1345, "品名：" + printBean.getGoodsName(), 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(160, 1365, "下单时间：" + printBean.getOrderDate(), 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(435, 1345, "已验视", 2, 0, 0, false, false);//验证

                QrFactory.getPrintPPCPL().drawBox(2, 415, 1340, 540, 1375);

                QrFactory.getPrintPPCPL().print(0, 1);
                isPrint = true;
            } catch (Exception e) {
                Log.i("error", "打印失败：" + e.getMessage());
                isPrint = false;
            }
        } else {
            isPrint = false;
        }
        return isPrint;
    }

    /**
     * Builds a two-section label as a list of QiRuiCommand byte arrays and sends the whole list in
     * one portSendCmd call through QRDeskFactory.getPrintPort(), not through QrFactory. It never
     * reads printer status. Nothing is sent until the list is complete, so an exception while
     * building sends nothing and returns false after logging. True means portSendCmd returned
     * without throwing.
     */
    public static boolean print488And588(Context context,PrintBean printBean, boolean isPrintLogo) {
        try {
            long t0 = System.currentTimeMillis();
            // The watermark is the second space-separated piece of the three-code, so "310 a12 b3"
            // yields "a12", drawn later in upper case as "A12". A code with no space, an empty
            // code or a null code leaves it empty, and no watermark is drawn.
            String waterMark  = "";
            String threeCode =  printBean.getThreeCode();
            if(!TextUtils.isEmpty(threeCode)) {
                String[] arr = threeCode.split(" ");
                if(arr.length >1) {
                    waterMark = arr[1].toString();
                }
            }
            // A ten-byte array with every entry set to 0 is the first element of the command list,
            // ahead of the page command.
            byte[] notifyChar = new byte[10];
            notifyChar[0] = 0;
            notifyChar[1] = 0;
            notifyChar[2] = 0;
            notifyChar[3] = 0;
            notifyChar[4] = 0;
            notifyChar[5] = 0;
            notifyChar[6] = 0;
            notifyChar[7] = 0;
            notifyChar[8] = 0;
            notifyChar[9] = 0;
            // Commands are appended in list order. The setup comes first: a 100 by 180 page,
            // direction, cut, gap, speed 5, density 13 and a buffer clear. Every drawing command
            // follows, and QiRui_PrintPage(1) is added last.
            ArrayList<byte[]> printData = new ArrayList<>();
            QiRuiCommand fCmd = new QiRuiCommand();
            printData.add(notifyChar);
            //创建标签（设置标签尺寸）
            printData.add(fCmd.QiRui_CreatePage(100, 180));
            //设置方向
            printData.add(fCmd.QiRui_Direction(0, 0));
            //设置是否切纸
            printData.add(fCmd.QiRui_Cut(true));
            //设置间隙
            printData.add(fCmd.QiRui_SetGap(true));
            //设置速度
            printData.add(fCmd.QiRui_Speed(5));
            //设置浓度
            printData.add(fCmd.QiRui_Density(13));
            //清空缓存区
            printData.add(fCmd.QiRui_Cls());


            // The logo is decoded once and placed in both sections, at 15, 10 and at 15, 900.
            if (isPrintLogo) {
                //S图片
                InputStream inbmp = context.getResources().getAssets().open("logo_sto_print.png");
                Bitmap rawBitmap = BitmapFactory.decodeStream(inbmp);
                inbmp.close();
                printData.add(fCmd.QiRui_DrawPic(15, 10, rawBitmap));
                printData.add(fCmd.QiRui_DrawPic(15, 900, rawBitmap));
            }
            Log.i("tag","水印："+waterMark);
            // The watermark bitmap from WaterMarkUtil lands at 250, 280, inside the recipient band
            // between the rows at 250 and 450.
            if(!TextUtils.isEmpty(waterMark)) {
                Bitmap bitmap = WaterMarkUtil.getWaterMarkBitmap(waterMark.toUpperCase());
                printData.add(fCmd.QiRui_DrawPic(250, 280, bitmap));
            }
            //绘制图形
            AssetManager assets = context.getResources().getAssets();
            InputStream express_type;//服务类型图片
            String money = printBean.getTranFee();
            String payTpe = printBean.getPayType();

            //绘制字体
            printData.add(fCmd.QiRui_Text(580, 740, "TSS24.BF2", 0, 1, 1, "收件人签字："));

            // This layout has no order-source branch. 国际件 picks its badge by fast product type,
            // while 生鲜 and every other product type pick by pay type. Only 到付 and 代收 add an amount
            // line at 350, 35 ending in 元, so amount 25 prints "到付金额: 25元". Whichever badge is
            // chosen is drawn at 620, 15.
            if ("国际件".equals(printBean.getProductType())) {
                if ("特惠产品".equals(printBean.getFastProductType())) {
                    express_type = assets.open("desk_gith.jpg");
                } else {
                    express_type = assets.open("desk_gibk.jpg");
                }

                Bitmap desk_gibk_bitmap = BitmapFactory.decodeStream(express_type);
                express_type.close();
                //服务类型
                printData.add(fCmd.QiRui_DrawPic(620, 15, desk_gibk_bitmap));

            } else if ("生鲜".equals(printBean.getProductType())) {
                // Within 生鲜, the pay types 现付 and 月结 and any other value share shenxian_big.jpg,
                // while 到付 and 代收 use their own images.
                if ("现付".equals(payTpe)) {
                    express_type = assets.open("shenxian_big.jpg");
                } else if ("月结".equals(payTpe)) {
                    express_type = assets.open("shenxian_big.jpg");
                } else if ("到付".equals(payTpe)) {
                    express_type = assets.open("sxdf_big.jpg");
                    printData.add(fCmd.QiRui_Text(350, 35, "TSS24.BF2", 0, 0, 0, "到付金额: "+printBean.getAmount()+"元"));
                } else if ("代收".equals(payTpe)) {
                    express_type = assets.open("sxds_big.jpg");
                    printData.add(fCmd.QiRui_Text(350, 35, "TSS24.BF2", 0, 0, 0, "代收金额: "+printBean.getAmount()+"元"));
                } else {
                    express_type = assets.open("shenxian_big.jpg");
                }

                Bitmap desk_shengxian_bitmap = BitmapFactory.decodeStream(express_type);
                express_type.close();
                //服务类型
                printData.add(fCmd.QiRui_DrawPic(620, 15, desk_shengxian_bitmap));
            } else {
                if ("现付".equals(payTpe)) {
                    express_type = assets.open("desk_biaozhun.jpg");
                } else if ("月结".equals(payTpe)) {
                    express_type = assets.open("desk_biaozhun.jpg");
                } else if ("到付".equals(payTpe)) {
                    express_type = assets.open("desk_daofu.jpg");
                    printData.add(fCmd.QiRui_Text(350, 35, "TSS24.BF2", 0, 0, 0, "到付金额: "+printBean.getAmount()+"元"));
                } else if ("代收".equals(payTpe)) {
                    express_type = assets.open("desk_daishou.jpg");
                    printData.add(fCmd.QiRui_Text(350, 35, "TSS24.BF2", 0, 0, 0, "代收金额: "+printBean.getAmount()+"元"));
                } else {
                    express_type = assets.open("desk_biaozhun.jpg");
                }
                Bitmap desk_biaozhun_bitmap = BitmapFactory.decodeStream(express_type);
                express_type.close();
                //服务类型
                printData.add(fCmd.QiRui_DrawPic(620, 15, desk_biaozhun_bitmap));
            }

            //绘制画框
            printData.add(fCmd.QiRui_DrawBox(5, 5, 780, 870, 3, 0));

            // The upper section is the box from 5, 5 to 780, 870 drawn just above. Rows at 80,
            // 165, 250, 450, 600, 730 and 870 separate the header, three-code, collection,
            // recipient, sender, barcode and signature bands.
            printData.add(fCmd.QiRui_DrawLine(10, 80, 770, 2, 0));
            printData.add(fCmd.QiRui_DrawLine(10, 165, 770, 2, 0));
            printData.add(fCmd.QiRui_DrawLine(10, 250, 770, 2, 0));
            printData.add(fCmd.QiRui_DrawLine(10, 450, 770, 2, 0));
            printData.add(fCmd.QiRui_DrawLine(10, 600, 770, 2, 0));
            printData.add(fCmd.QiRui_DrawLine(10, 730, 770, 2, 0));
            printData.add(fCmd.QiRui_DrawLine(10, 870, 770, 3, 0));
            // The vertical at x 80 starts at 165 and is 435 long, so it ends at 600 and forms the
            // label column for 集, 收 and 寄 only.
            printData.add(fCmd.QiRui_DrawLine(80, 165, 1, 435, 0));
            // The verticals at 165 and 565 run 150 down from 730, splitting the bottom band into a
            // left cell, the notice text at x 175, and the signature caption at 580, 740. The
            // short row at 800 divides the left cell into the pickup-code and courier halves.
            printData.add(fCmd.QiRui_DrawLine(165, 730, 2, 150, 0));
            printData.add(fCmd.QiRui_DrawLine(10, 800, 155, 2, 0));
            printData.add(fCmd.QiRui_DrawLine(565, 730, 2, 150, 0));


            // The full three-code prints at scale 3 here. Unlike the QrFactory layouts it is not
            // split into pieces, and its second piece is the one the watermark shows.
            printData.add(fCmd.QiRui_Text(110, 90, "TSS24.BF2", 0, 3, 3, true, printBean.getThreeCode()));

            printData.add(fCmd.QiRui_Text(20, 185, "TSS24.BF2", 0, 2, 2, true, "集"));
            printData.add(fCmd.QiRui_Text(110, 185, "TSS24.BF2", 0, 2, 2, true, printBean.getJbAddress()));

            printData.add(fCmd.QiRui_Text(25, 315, "TSS24.BF2", 0, 2, 2, true, "收"));
            printData.add(fCmd.QiRui_Text(90, 270, "TSS24.BF2", 0, 1, 1, true, printBean.getReceiveName() + "   " + printBean.getReceivePhoneNumber()));
            String recAddress = printBean.getReceiverAddress();
            // The address is passed whole to QiRui_Textbox rather than split by hand as in the
            // other layouts. It uses TSS32.BF2, where the sender address below uses TSS24.BF2.
            printData.add(fCmd.QiRui_Textbox(90, 310, "TSS32.BF2", 0, true, 1, 1, 640, 35, recAddress));

            printData.add(fCmd.QiRui_Text(25, 500, "TSS24.BF2", 0, 2, 2, true, "寄"));
            printData.add(fCmd.QiRui_Text(90, 470, "TSS24.BF2", 0, 1, 1, true, printBean.getSendName() + "   " + printBean.getSendPhoneNumber()));
            String sendAddress = printBean.getSendAddress();
            printData.add(fCmd.QiRui_Textbox(90, 500, "TSS24.BF2", 0, false, 1, 1, 640, 25, sendAddress));



            //单号条形码
            printData.add(fCmd.QiRui_DrawBar(110,610,0,90, 4, 0, 5, printBean.getWayBillNumber()));

            // The pickup code value prints at 30, 750, with its small caption beneath at 110, 780.
            // The courier number at 30, 820 and its caption at 115, 850 follow the same pattern
            // below the row at 800.
            printData.add(fCmd.QiRui_Text(110, 780, "TSS16.BF2", 0, 1, 1, "取件码"));
            printData.add(fCmd.QiRui_Text(30, 750, "TSS24.BF2", 0, 1, 1, true, printBean.getPieceCode()));


            printData.add(fCmd.QiRui_Text(115, 850, "TSS16.BF2", 0, 1, 1, "业务员"));

            printData.add(fCmd.QiRui_Text(30, 820, "TSS24.BF2", 0, 1, 1, true, printBean.getCourierNumber()));


            // The four notice lines step down 20 units each, from 740 to 800, in TSS16.BF2, and
            // the print time follows at 830 in the larger font.
            printData.add(fCmd.QiRui_Text(175, 740, "TSS16.BF2", 0, 1, 1, "快件送达收件人地址，经收件人或者收件人（寄件人）"));
            printData.add(fCmd.QiRui_Text(175, 760, "TSS16.BF2", 0, 1, 1, "允许的代收人签字，视为送达。您的签字代表您已验收"));
            printData.add(fCmd.QiRui_Text(175, 780, "TSS16.BF2", 0, 1, 1, "此包裹，并已确认商品信息无误、包装完好、没有划痕"));
            printData.add(fCmd.QiRui_Text(175, 800, "TSS16.BF2", 0, 1, 1, "破损等表面质量问题。"));
            printData.add(fCmd.QiRui_Text(175, 830, "TSS24.BF2", 0, 1, 1, "打印时间: " + printBean.getPrintTime()));

            // A second, smaller barcode of the waybill number sits at 500, 905, in the gap between
            // the upper box ending at 870 and the lower one starting at 990.
            printData.add(fCmd.QiRui_DrawBar(500, 905, 0, 50, 2, 0 , 2, printBean.getWayBillNumber()));

            //绘制表格
            printData.add(fCmd.QiRui_DrawBox(5, 990, 780, 1430, 3, 0));

            // The lower section is the box from 5, 990 to 780, 1430. Verticals at 70 and 570 run
            // 240 down to 1230, the row at 1120 separates recipient from sender, and the row at
            // 1230 runs nearly the full width above the remark and footer lines.
            printData.add(fCmd.QiRui_DrawLine(70, 990, 2, 240, 0));

            printData.add(fCmd.QiRui_DrawLine(570, 990, 2, 240, 0));
            printData.add(fCmd.QiRui_DrawLine(10, 1120, 560, 2, 0));
            printData.add(fCmd.QiRui_DrawLine(10, 1230, 775, 2, 0));

            //二维码
            printData.add(fCmd.QiRui_DrawQRCode(585, 1000, 3, 0, 4, "https://weixin.jaldavo.cn"));

            //绘制字体
            printData.add(fCmd.QiRui_Text(30, 1045, "TSS24.BF2", 0, 1, 1, true, "收"));
            // The lower section repeats recipient and sender from the same recAddress and
            // sendAddress strings read above. It passes 470 to QiRui_Textbox instead of 640, since
            // the QR code occupies the column right of x 570.
            printData.add(fCmd.QiRui_Text(80, 1000, "TSS24.BF2", 0, 1, 0, true, printBean.getReceiveName() + "   " + printBean.getReceivePhoneNumber()));
            printData.add(fCmd.QiRui_Textbox(80, 1035, "TSS24.BF2", 0, true, 1, 1, 470, 30, recAddress));

            printData.add(fCmd.QiRui_Text(30, 1180, "TSS24.BF2", 0, 1, 1, true, "寄"));
            printData.add(fCmd.QiRui_Text(80, 1130, "TSS24.BF2", 0, 1, 0, printBean.getSendName() + "   " +  printBean.getSendPhoneNumber()));
            printData.add(fCmd.QiRui_Textbox(80, 1165, "TSS24.BF2", 0, false, 1, 1, 470, 25, sendAddress));

            // The 已验视 text box at 570, 1245 sits in the right column, below the row at 1230.
            printData.add(fCmd.QiRui_Textbox(570, 1245, "TSS24.BF2", 0, true, 1, 1, 180, 30, true, "已验视"));


            printData.add(fCmd.QiRui_Text(30, 1240, "TSS24.BF2", 0, 1, 1, true, "备注: "));
            // A null or empty remark becomes "", so the text box always receives a string.
            printData.add(fCmd.QiRui_Textbox(90, 1240, "TSS24.BF2", 0, false, 0 ,0,460, 30, TextUtils.isEmpty(printBean.getRemark())?"":printBean.getRemark()));

            printData.add(fCmd.QiRui_Text(30, 1360, "TSS24.BF2", 0, 1, 1, true, "运费: "));
            // For 月结 the fee slot shows the pay type and month number, e.g. "月结-M001". Otherwise a
            // null, empty or "0" fee prints nothing, and any other fee gets 元, so "15" prints
            // "15元".
            printData.add(fCmd.QiRui_Text(100, 1360, "TSS24.BF2", 0, 1, 1, "月结".equals(printBean.getPayType())?printBean.getPayType()+"-"+printBean.getMonthNumber(): (TextUtils.isEmpty(money) || "0".equals(money) ? "" : (money +"元"))));
            printData.add(fCmd.QiRui_Text(30, 1390, "TSS24.BF2", 0, 1, 1, true, "物品: "));
            // A goods type of 物品, 其他 or 其它 prints the goods name; any other type, null included,
            // prints the type itself. The weight and kg follow. This layout tests 物品, 其他 and 其它,
            // while print() tests 其他 and 其它.
            printData.add(fCmd.QiRui_Text(100, 1390, "TSS24.BF2", 0, 1, 1, ("物品".equals(printBean.getGoodsType()) || "其他".equals(printBean.getGoodsType()) || "其它".equals(printBean.getGoodsType()))?printBean.getGoodsName()+" "+printBean.getGoodsWeight()+"kg":printBean.getGoodsType() +" "+printBean.getGoodsWeight()+"kg"));
            // Only the exact string "1" prints 已实名; null and every other value print 未实名.
            printData.add(fCmd.QiRui_Text(600, 1360, "TSS24.BF2", 0, 1, 1, true, "1".equals(printBean.getIsAuth())?"已实名":"未实名"));
            // The order number prints at 500, 1390 on the goods line, passing false where the
            // labels beside it pass true.
            printData.add(fCmd.QiRui_Text(500, 1390, "TSS24.BF2", 0, 1, 1, false, printBean.getOrderNumber()));

            // QiRui_PrintPage(1) closes the list; every command before it belongs to the one 100
            // by 180 page created at the start.
            printData.add(fCmd.QiRui_PrintPage(1));

            // The whole list goes to the port in this one call; nothing was sent while it was
            // being built, so an exception above reaches the catch before any of these commands
            // leave the method.
            QRDeskFactory.getPrintPort().portSendCmd(printData);

            Log.i("tag","打印成功");
            return true;
        } catch (Exception e) {
            // The log line joins the message, the localized message and the cause, and the stack
            // trace is printed after it; false is returned either way.
            Log.i("tag","打印异常："+e.getMessage()+";"+e.getLocalizedMessage()+";"+e.getCause());
            ThrowableExtension.printStackTrace(e);
            return false;
        }
    }

    /**
     * Draws a single-part label on a 576 by 1000 page. It holds a header with badge and pickup
     * code, the three-code, a collection row with a boxed 集, recipient and sender blocks, the
     * waybill barcode, a details block beside a QR code, and signature text. Status check, address
     * splitting, header choice and failure handling match printNew380, including its header text
     * at y 10 and 40. printOneUnited386 differs only in the header positions and the QR code's x.
     */
    public static boolean printOneUnited380(Context mContext, PrintBean printBean, boolean isPrintLogo) {
        boolean isPrint;
        if (!"CoverOpened".equals(QrFactory.getPrintPPCPL().printerStatus())
                && !"NoPaper".equals(QrFactory.getPrintPPCPL().printerStatus())) {
            try {
                //收件人
                String recAddress1, recAddress2;
                String recAddress = printBean.getReceiverAddress();
                int recAddressLength = recAddress.length();
                int recFontNum;
                // Same address split as the three-part layouts: 29 characters per line from 39
                // characters up, 19 below, and two lines at most.
                if (39 <= recAddressLength) {
                    recFontNum = 29;
                } else {
                    recFontNum = 19;
                }
                if (recAddress.length() > recFontNum * 2) {
                    recAddress1 = recAddress.substring(0, recFontNum);
                    recAddress2 = recAddress.substring(recFontNum, recFontNum * 2);
                } else if (recFontNum < recAddress.length() && recAddress.length() <= recFontNum * 2) {
                    recAddress1 = recAddress.substring(0, recFontNum);
                    recAddress2 = recAddress.substring(recFontNum, recAddress.length());
                } else {
                    recAddress1 = recAddress;
                    recAddress2 = "";
                }

                //发件人
                String sendAddress1, sendAddress2;
                String sendAddress = printBean.getSendAddress();
                int sendAddressLength = sendAddress.length();
                int sendFontNum;
                // The sender address is split on its own with the same widths; a 50-character
                // sender address splits 29 + 21 even when the recipient address is short.
                if (39 <= sendAddressLength) {
                    sendFontNum = 29;
                } else {
                    sendFontNum = 19;
                }
                if (sendAddress.length() > sendFontNum * 2) {
                    sendAddress1 = sendAddress.substring(0, sendFontNum);
                    sendAddress2 = sendAddress.substring(sendFontNum, sendFontNum * 2);
                } else if (sendFontNum < sendAddress.length() && sendAddress.length() <= sendFontNum * 2) {
                    sendAddress1 = sendAddress.substring(0, sendFontNum);
                    sendAddress2 = sendAddress.substring(sendFontNum, sendAddress.length());
                } else {
                    sendAddress1 = sendAddress;
                    sendAddress2 = "";
                }

                // This page is only 1000 high. The frame rows are drawn after the header images
                // and text, not before them as in the three-part layouts.
                QrFactory.getPrintPPCPL().pageSetup(576, 1000);

                if (isPrintLogo) {
                    //S图片
                    InputStream inbmp = mContext.getResources().getAssets().open("logo_sto_print.png");
                    Bitmap rawBitmap = BitmapFactory.decodeStream(inbmp);
                    inbmp.close();
                    if (rawBitmap != null) {
                        // The logo sits at 5, 15 on the single part, with no second copy.
                        QrFactory.getPrintPPCPL().drawGraphic(5, 15, rawBitmap.getWidth(), rawBitmap.getHeight(), rawBitmap);
                    }
                }

                InputStream bzkdBmp;
                InputStream receivebmp;

                String payTpe = printBean.getPayType();

                // Header choice matches printNew380 exactly: the same branch order and badges,
                // with text at y 10 and 40, the order-source caption at y 0, and the badge drawn
                // at 450, 15.
                if ("国际件".equals(printBean.getProductType())) {
                    if ("特惠产品".equals(printBean.getFastProductType())) {
                        bzkdBmp = mContext.getResources().getAssets().open("guojith.jpg");
                    } else {
                        bzkdBmp = mContext.getResources().getAssets().open("guojibk.jpg");
                    }
                    QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                }else if ("生鲜".equals(printBean.getProductType())) {
                    if ("现付".equals(payTpe)) {
                        bzkdBmp = mContext.getResources().getAssets().open("shenxian_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    } else if ("月结".equals(payTpe)) {
                        bzkdBmp = mContext.getResources().getAssets().open("shenxian_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    } else if ("到付".equals(payTpe)) {
                        bzkdBmp = mContext.getResources().getAssets().open("sxdf_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 10, "到付金额:" + printBean.getAmount(), 2, 0, 1, false, false);
                        QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    } else if ("代收".equals(payTpe)) {
                        bzkdBmp = mContext.getResources().getAssets().open("sxds_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 10, "代收金额:" + printBean.getAmount(), 2, 0, 1, false, false);
                        QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    } else {
                        bzkdBmp = mContext.getResources().getAssets().open("shenxian_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    }
                } else if ("亚马逊".equals(printBean.getOrderSource())) {
                    bzkdBmp = mContext.getResources().getAssets().open("ymx.jpg");
                    QrFactory.getPrintPPCPL().drawText(210, 0, "亚马逊原订单号", 1, 0, 1, false, false);
                    QrFactory.getPrintPPCPL().drawText(210, 40, printBean.getSourceId(), 2, 0, 1, false, false);
                } else if ("现付".equals(payTpe)) {
                    bzkdBmp = mContext.getResources().getAssets().open("biaozhun.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                } else if ("月结".equals(payTpe)) {
                    bzkdBmp = mContext.getResources().getAssets().open("biaozhun.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                } else if ("到付".equals(payTpe)) {
                    bzkdBmp = mContext.getResources().getAssets().open("daofu.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 10, "到付金额:" + printBean.getAmount(), 2, 0, 1, false, false);
                    QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                } else if ("代收".equals(payTpe)) {
                    bzkdBmp = mContext.getResources().getAssets().open("daishou.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 10, "代收金额:" + printBean.getAmount(), 2, 0, 1, false, false);
                    QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                } else {
                    bzkdBmp = mContext.getResources().getAssets().open("biaozhun.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 40, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                }
                // Only receiver.jpg is loaded besides the badge; the sender block is marked with
                // the size-4 text 寄 instead of an image.
                receivebmp = mContext.getResources().getAssets().open("receiver.jpg");
                Bitmap receivebitmap = BitmapFactory.decodeStream(receivebmp);
                Bitmap bzkdmap = BitmapFactory.decodeStream(bzkdBmp);
                receivebmp.close();
                bzkdBmp.close();
                QrFactory.getPrintPPCPL().drawGraphic(450, 15, bzkdmap.getWidth(), bzkdmap.getHeight(), bzkdmap);

                QrFactory.getPrintPPCPL().drawGraphic(20, 250, receivebitmap.getWidth(), receivebitmap.getHeight(), receivebitmap);

                //横向
                QrFactory.getPrintPPCPL().drawLine(1, 0, 100, 576, 100, false);
                // Below the row at 100, the rows at 160, 240, 395, 530, 700 and 855 bound the
                // collection, recipient, sender, barcode, details and signature bands. The
                // vertical at 390, from 700 to 855, separates the details from the QR block at x
                // 420 to 445.
                QrFactory.getPrintPPCPL().drawLine(1, 0, 160, 576, 160, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 240, 576, 240, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 395, 576, 395, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 530, 576, 530, false);
                QrFactory.getPrintPPCPL().drawLine(1, 390, 700, 390, 855, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 700, 576, 700, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 855, 576, 855, false);

                //------------------3段码--------------------------------

                String thirdCode = printBean.getThreeCode();
                // The split is the same as in the three-part layouts, drawn at y 110, with a long
                // fourth piece wrapping to a second row at 140.
                String[] thirdCodes = thirdCode.split(" ");
                if(thirdCodes.length <4){
                    QrFactory.getPrintPPCPL().drawText(20, 110, printBean.getThreeCode(), 4, 0, 0, false, false);
                }else{
                    QrFactory.getPrintPPCPL().drawText(20, 110, thirdCodes[0]+" "+thirdCodes[1]+" "+thirdCodes[2], 4, 0, 0, false, false);
                    String fourCode = thirdCodes[3];
                    if(fourCode.length()<=4){
                        QrFactory.getPrintPPCPL().drawText(400, 110, fourCode, 4, 0, 0, false, false);
                    }else {
                        QrFactory.getPrintPPCPL().drawText(430, 110, fourCode.substring(0,4), 2, 0, 1, false, false);
                        QrFactory.getPrintPPCPL().drawText(430, 140, fourCode.substring(4,fourCode.length()), 2, 0, 1, false, false);
                    }

                }

                //-------------------------first----------------------------------------
                QrFactory.getPrintPPCPL().drawText(80, 175, printBean.getJbAddress(), 4, 0, 0, false, false);
                // The 集 character at 30, 190 is framed by the box from 20 to 70 across and 175 to
                // 230 down, and the collection text starts to its right at 80, 175.
                QrFactory.getPrintPPCPL().drawText(30, 190, "集", 3, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawBox(5, 20, 175, 70, 230);

                QrFactory.getPrintPPCPL().drawText(80, 250, printBean.getReceiveName() + " " + printBean.getReceivePhoneNumber(), 3, 0, 1, false, false);
                // The recipient address halves print at y 295 and 325 under the name at 250; the
                // sender block starts at 410, with its halves at 455 and 500.
                QrFactory.getPrintPPCPL().drawText(80, 295, recAddress1, 2, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 325, recAddress2, 2, 0, 1, false, false);

                QrFactory.getPrintPPCPL().drawText(20, 415, "寄", 4, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 410, printBean.getSendName() + " " + printBean.getSendPhoneNumber(), 3, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 455, sendAddress1, 2, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 500, sendAddress2, 2, 0, 0, false, false);

                // The barcode band starts at 540, with start x 80, 40 or 10 for lengths 12, 13 or
                // other. The number is printed at 180, 655 whether or not the barcode was drawn.
                if (!TextUtils.isEmpty(printBean.getWayBillNumber())) {
                    if (printBean.getWayBillNumber().length() == 12) {
                        QrFactory.getPrintPPCPL().drawBarCode(80, 540, printBean.getWayBillNumber(), 1, 0, 4, 105);
                    } else if (printBean.getWayBillNumber().length() == 13) {
                        QrFactory.getPrintPPCPL().drawBarCode(40, 540, printBean.getWayBillNumber(), 1, 0, 4, 105);
                    } else {
                        QrFactory.getPrintPPCPL().drawBarCode(10, 540, printBean.getWayBillNumber(), 1, 0, 4, 105);
                    }
                }
                //-------------------------two----------------------------------------
                QrFactory.getPrintPPCPL().drawText(180, 655, printBean.getWayBillNumber(), 3, 0, 1, false, false);
                //-------------------------three----------------------------------------

                QrFactory.getPrintPPCPL().drawText(5, 710, "物品：" + printBean.getGoodsName(), 1, 0, 0, false, false);
                // The details block lists goods name, weight with unit, month number, courier and
                // print time at 25-unit steps from 710 to 810; this layout prints no fee.
                QrFactory.getPrintPPCPL().drawText(5, 735, "重量：" + printBean.getGoodsWeight() + printBean.getGoodsUnit(), 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(5, 760, "月结编号：" + printBean.getMonthNumber(), 1, 0, 0, false, false);

                QrFactory.getPrintPPCPL().drawText(5, 785, "业务员：" + printBean.getCourierNumber(), 1, 0, 0, false, false);
                // The print count goes in brackets after the time, so count 3 ends the line with
                // "（第3次）".
                QrFactory.getPrintPPCPL().drawText(5, 810, "打印时间：" + printBean.getPrintTime() + "（第" + printBean.getPrintNumber() + "次）", 1, 0, 0, false, false);

                QrFactory.getPrintPPCPL().drawText(420, 710, "申通公众号 一键下单", 1, 0, 0, false, false);
                // The QR code encodes a fixed address string, not order data, and sits at 445, 740
                // under its caption at 420, 710.
                QrFactory.getPrintPPCPL().drawQrCode(445, 740,  "https://weixin.jaldavo.cn/Order/OrderN", 0, 3, 20);

                QrFactory.getPrintPPCPL().drawText(5,865,"签收人/时间：", 1, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawText(5,890,"您的签字代表您已验收此包裹，请仔细确认商品包装完好。", 1, 0, 0, false, false);

                QrFactory.getPrintPPCPL().drawText(5,915,"全国统一客服热线：95543", 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(445, 885, "已验视", 2, 0, 0, false, false);//验证

                // The box from 425 to 550 across and 880 to 915 down frames the 已验视 text at 445,
                // 885, to the right of the fixed signature lines at x 5.
                QrFactory.getPrintPPCPL().drawBox(2, 425, 880, 550, 915);

                QrFactory.getPrintPPCPL().print(0, 1);
                isPrint = true;
            } catch (Exception e) {
                Log.i("error", "打印失败：" + e.getMessage());
                isPrint = false;
            }
        } else {
            isPrint = false;
        }
        return isPrint;
    }

    /**
     * The layout is the same single-part label as printOneUnited380 with four differences: the
     * logo at 5, 0 instead of 5, 15, the header text at y 0 and 30 instead of 10 and 40, the badge
     * at 450, 0 instead of 450, 15, and the QR code at x 440 instead of 445. Everything from the
     * row at 100 down is otherwise identical, including the address split, three-code rules and
     * failure handling.
     */
    public static boolean printOneUnited386(Context mContext, PrintBean printBean, boolean isPrintLogo) {
        boolean isPrint;
        if (!"CoverOpened".equals(QrFactory.getPrintPPCPL().printerStatus())
                && !"NoPaper".equals(QrFactory.getPrintPPCPL().printerStatus())) {
            try {
                //收件人
                String recAddress1, recAddress2;
                String recAddress = printBean.getReceiverAddress();
                int recAddressLength = recAddress.length();
                int recFontNum;
                if (39 <= recAddressLength) {
                    recFontNum = 29;
                } else {
                    recFontNum = 19;
                }
                // A 39-character receiver address switches to width 29 and prints 29 characters at
                // y 295 and the remaining 10 at 325.
                if (recAddress.length() > recFontNum * 2) {
                    recAddress1 = recAddress.substring(0, recFontNum);
                    recAddress2 = recAddress.substring(recFontNum, recFontNum * 2);
                } else if (recFontNum < recAddress.length() && recAddress.length() <= recFontNum * 2) {
                    recAddress1 = recAddress.substring(0, recFontNum);
                    recAddress2 = recAddress.substring(recFontNum, recAddress.length());
                } else {
                    recAddress1 = recAddress;
                    recAddress2 = "";
                }

                //发件人
                String sendAddress1, sendAddress2;
                String sendAddress = printBean.getSendAddress();
                int sendAddressLength = sendAddress.length();
                int sendFontNum;
                if (39 <= sendAddressLength) {
                    sendFontNum = 29;
                } else {
                    sendFontNum = 19;
                }
                // A sender address over 58 characters keeps only its first 58: a 70-character
                // address prints 29 + 29 and drops the last 12.
                if (sendAddress.length() > sendFontNum * 2) {
                    sendAddress1 = sendAddress.substring(0, sendFontNum);
                    sendAddress2 = sendAddress.substring(sendFontNum, sendFontNum * 2);
                } else if (sendFontNum < sendAddress.length() && sendAddress.length() <= sendFontNum * 2) {
                    sendAddress1 = sendAddress.substring(0, sendFontNum);
                    sendAddress2 = sendAddress.substring(sendFontNum, sendAddress.length());
                } else {
                    sendAddress1 = sendAddress;
                    sendAddress2 = "";
                }

                // Page setup follows the splits here too, so a null address fails before any
                // drawing call.
                QrFactory.getPrintPPCPL().pageSetup(576, 1000);

                if (isPrintLogo) {
                    //S图片
                    InputStream inbmp = mContext.getResources().getAssets().open("logo_sto_print.png");
                    Bitmap rawBitmap = BitmapFactory.decodeStream(inbmp);
                    inbmp.close();
                    if (rawBitmap != null) {
                        // The logo sits at the top edge, at 5, 0.
                        QrFactory.getPrintPPCPL().drawGraphic(5, 0, rawBitmap.getWidth(), rawBitmap.getHeight(), rawBitmap);
                    }
                }

                InputStream bzkdBmp;
                InputStream receivebmp;

                String payTpe = printBean.getPayType();

                // Header choice matches printNew386: the same branch order and badges, with amount
                // text at y 0, the pickup code or source id at y 30, and the badge drawn at 450,
                // 0.
                if ("国际件".equals(printBean.getProductType())) {
                    if ("特惠产品".equals(printBean.getFastProductType())) {
                        bzkdBmp = mContext.getResources().getAssets().open("guojith.jpg");
                    } else {
                        bzkdBmp = mContext.getResources().getAssets().open("guojibk.jpg");
                    }
                    QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                }else if ("生鲜".equals(printBean.getProductType())) {
                    if ("现付".equals(payTpe)) {
                        bzkdBmp = mContext.getResources().getAssets().open("shenxian_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    } else if ("月结".equals(payTpe)) {
                        bzkdBmp = mContext.getResources().getAssets().open("shenxian_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    } else if ("到付".equals(payTpe)) {
                        bzkdBmp = mContext.getResources().getAssets().open("sxdf_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 0, "到付金额:" + printBean.getAmount(), 2, 0, 1, false, false);
                        QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    } else if ("代收".equals(payTpe)) {
                        bzkdBmp = mContext.getResources().getAssets().open("sxds_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 0, "代收金额:" + printBean.getAmount(), 2, 0, 1, false, false);
                        QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    } else {
                        bzkdBmp = mContext.getResources().getAssets().open("shenxian_small.jpg");
                        QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                    }
                } else if ("亚马逊".equals(printBean.getOrderSource())) {
                    bzkdBmp = mContext.getResources().getAssets().open("ymx.jpg");
                    QrFactory.getPrintPPCPL().drawText(210, 0, "亚马逊原订单号", 1, 0, 1, false, false);
                    QrFactory.getPrintPPCPL().drawText(210, 30, printBean.getSourceId(), 2, 0, 1, false, false);
                } else if ("现付".equals(payTpe)) {
                    bzkdBmp = mContext.getResources().getAssets().open("biaozhun.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                } else if ("月结".equals(payTpe)) {
                    bzkdBmp = mContext.getResources().getAssets().open("biaozhun.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                } else if ("到付".equals(payTpe)) {
                    bzkdBmp = mContext.getResources().getAssets().open("daofu.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 0, "到付金额:" + printBean.getAmount(), 2, 0, 1, false, false);
                    QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                } else if ("代收".equals(payTpe)) {
                    bzkdBmp = mContext.getResources().getAssets().open("daishou.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 0, "代收金额:" + printBean.getAmount(), 2, 0, 1, false, false);
                    QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                } else {
                    bzkdBmp = mContext.getResources().getAssets().open("biaozhun.jpg");
                    QrFactory.getPrintPPCPL().drawText(240, 30, "取件码:" + printBean.getPieceCode(), 2, 0, 1, false, false);
                }
                receivebmp = mContext.getResources().getAssets().open("receiver.jpg");
                Bitmap receivebitmap = BitmapFactory.decodeStream(receivebmp);
                Bitmap bzkdmap = BitmapFactory.decodeStream(bzkdBmp);
                receivebmp.close();
                bzkdBmp.close();
                QrFactory.getPrintPPCPL().drawGraphic(450, 0, bzkdmap.getWidth(), bzkdmap.getHeight(), bzkdmap);

                QrFactory.getPrintPPCPL().drawGraphic(20, 250, receivebitmap.getWidth(), receivebitmap.getHeight(), receivebitmap);

                //横向
                QrFactory.getPrintPPCPL().drawLine(1, 0, 100, 576, 100, false);
                // The frame rows are the same as in printOneUnited380 and are again drawn after
                // the header images.
                QrFactory.getPrintPPCPL().drawLine(1, 0, 160, 576, 160, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 240, 576, 240, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 395, 576, 395, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 530, 576, 530, false);
                QrFactory.getPrintPPCPL().drawLine(1, 390, 700, 390, 855, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 700, 576, 700, false);
                QrFactory.getPrintPPCPL().drawLine(1, 0, 855, 576, 855, false);

                //------------------3段码--------------------------------

                String thirdCode = printBean.getThreeCode();
                // The three-code split is unchanged, at y 110 with the wrapped row at 140.
                String[] thirdCodes = thirdCode.split(" ");
                if(thirdCodes.length <4){
                    QrFactory.getPrintPPCPL().drawText(20, 110, printBean.getThreeCode(), 4, 0, 0, false, false);
                }else{
                    QrFactory.getPrintPPCPL().drawText(20, 110, thirdCodes[0]+" "+thirdCodes[1]+" "+thirdCodes[2], 4, 0, 0, false, false);
                    String fourCode = thirdCodes[3];
                    if(fourCode.length()<=4){
                        QrFactory.getPrintPPCPL().drawText(400, 110, fourCode, 4, 0, 0, false, false);
                    }else {
                        QrFactory.getPrintPPCPL().drawText(430, 110, fourCode.substring(0,4), 2, 0, 1, false, false);
                        QrFactory.getPrintPPCPL().drawText(430, 140, fourCode.substring(4,fourCode.length()), 2, 0, 1, false, false);
                    }

                }

                //-------------------------first----------------------------------------
                QrFactory.getPrintPPCPL().drawText(80, 175, printBean.getJbAddress(), 4, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(30, 190, "集", 3, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawBox(5, 20, 175, 70, 230);

                QrFactory.getPrintPPCPL().drawText(80, 250, printBean.getReceiveName() + " " + printBean.getReceivePhoneNumber(), 3, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 295, recAddress1, 2, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 325, recAddress2, 2, 0, 1, false, false);

                QrFactory.getPrintPPCPL().drawText(20, 415, "寄", 4, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 410, printBean.getSendName() + " " + printBean.getSendPhoneNumber(), 3, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 455, sendAddress1, 2, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(80, 500, sendAddress2, 2, 0, 0, false, false);

                // The barcode start x again depends on the waybill length: 80 for 12 characters,
                // 40 for 13, 10 otherwise.
                if (!TextUtils.isEmpty(printBean.getWayBillNumber())) {
                    if (printBean.getWayBillNumber().length() == 12) {
                        QrFactory.getPrintPPCPL().drawBarCode(80, 540, printBean.getWayBillNumber(), 1, 0, 4, 105);
                    } else if (printBean.getWayBillNumber().length() == 13) {
                        QrFactory.getPrintPPCPL().drawBarCode(40, 540, printBean.getWayBillNumber(), 1, 0, 4, 105);
                    } else {
                        QrFactory.getPrintPPCPL().drawBarCode(10, 540, printBean.getWayBillNumber(), 1, 0, 4, 105);
                    }
                }
                //-------------------------two----------------------------------------
                QrFactory.getPrintPPCPL().drawText(180, 655, printBean.getWayBillNumber(), 3, 0, 1, false, false);
                //-------------------------three----------------------------------------

                QrFactory.getPrintPPCPL().drawText(5, 710, "物品：" + printBean.getGoodsName(), 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(5, 735, "重量：" + printBean.getGoodsWeight() + printBean.getGoodsUnit(), 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(5, 760, "月结编号：" + printBean.getMonthNumber(), 1, 0, 0, false, false);

                QrFactory.getPrintPPCPL().drawText(5, 785, "业务员：" + printBean.getCourierNumber(), 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(5, 810, "打印时间：" + printBean.getPrintTime() + "（第" + printBean.getPrintNumber() + "次）", 1, 0, 0, false, false);

                QrFactory.getPrintPPCPL().drawText(420, 710, "申通公众号 一键下单", 1, 0, 0, false, false);
                // The QR code sits 5 units further left than in printOneUnited380, under the same
                // caption at 420, 710.
                QrFactory.getPrintPPCPL().drawQrCode(440, 740,  "https://weixin.jaldavo.cn/Order/OrderN", 0, 3, 20);

                QrFactory.getPrintPPCPL().drawText(5,865,"签收人/时间：", 1, 0, 1, false, false);
                QrFactory.getPrintPPCPL().drawText(5,890,"您的签字代表您已验收此包裹，请仔细确认商品包装完好。", 1, 0, 0, false, false);

                QrFactory.getPrintPPCPL().drawText(5,915,"全国统一客服热线：95543", 1, 0, 0, false, false);
                QrFactory.getPrintPPCPL().drawText(445, 885, "已验视", 2, 0, 0, false, false);//验证

                QrFactory.getPrintPPCPL().drawBox(2, 425, 880, 550, 915);

                QrFactory.getPrintPPCPL().print(0, 1);
                isPrint = true;
            } catch (Exception e) {
                // As in the other QrFactory layouts, only the message is logged and the caller
                // sees false.
                Log.i("error", "打印失败：" + e.getMessage());
                isPrint = false;
            }
        } else {
            isPrint = false;
        }
        return isPrint;
    }
}
