/*
 * Lays out shipping labels on a label printer through the barcode SDK and prints them, returning
 * true when every step ran and false as soon as any exception is thrown. Two static overloads
 * share one call order: set the print direction, take the label editor, set columns and a 560 by
 * 1440 label size, draw lines, text, images and barcodes, write a raw GAP-SENSE/FORM command over
 * the device connection, then call print. The printer, the connection and the charset name all
 * come from BtpFactory.getSnbcApplication(), so that application must already hold a connected
 * printer before either method is called. The class keeps no state of its own.
 */
package cn.jaldavo.android.bluetoothlib.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.jaldavo.android.bluetoothlib.bean.PrintBean;
import cn.jaldavo.android.bluetoothlib.bean.UserPrintBean;
import cn.jaldavo.android.bluetoothlib.printer.factory.BtpFactory;
import cn.jaldavo.android.bluetoothlib.util.StringUtils;

import com.snbc.sdk.barcode.BarInstructionImpl.BarPrinter;
import com.snbc.sdk.barcode.IBarInstruction.ILabelEdit;
import com.snbc.sdk.barcode.enumeration.BarCodeType;
import com.snbc.sdk.barcode.enumeration.HRIPosition;
import com.snbc.sdk.barcode.enumeration.PrinterDirection;
import com.snbc.sdk.barcode.enumeration.Rotation;
import com.snbc.sdk.connect.IConnect.DeviceConnect;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds only static methods and no fields, so calls share nothing except the printer and
 * connection held by the factory's application object.
 */
public class BtpPrintTemplate {

    /**
     * Draws a waybill in three stacked sections (y 0 to 655, 683 to 951, 975 to 1385), each framed
     * by lines, and fills them from printBean with addresses wrapped to fit each section.
     * isPrintLogo adds the asset image at the top and bottom sections. Any exception thrown inside
     * the try, such as a null address or a missing logo asset, makes the method return false.
     */
    public static boolean STOexpressForSNBC(Context context, PrintBean printBean, boolean isPrintLogo) {
        // The printer is fetched on every call rather than cached, so it reflects whatever the
        // factory's application currently holds.
        BarPrinter mPrinter = BtpFactory.getSnbcApplication().getPrinter();
        try {
            mPrinter.labelConfig().setPrintDirection(PrinterDirection.Normal);
            ILabelEdit labelEdit = mPrinter.labelEdit();
            // Column and size are set before any drawing call, so every coordinate below is
            // measured on this 560 by 1440 label.
            labelEdit.setColumn(1, 0);
            labelEdit.setLabelSize(560, 1440);

            //logo
            if (isPrintLogo) {
                // decodeLogo opens and decodes the asset again for each placement, so the logo is
                // decoded twice per label; an IOException from it is caught below and gives false.
                labelEdit.printImage(10, 5, decodeLogo(context));
                labelEdit.printImage(10, 990, decodeLogo(context));
            }

            //上
            labelEdit.printLine(2, 0, 560, 0, 1);
            labelEdit.printLine(2, 88, 555, 88, 1);
            labelEdit.printLine(2, 194, 555, 194, 1);
            labelEdit.printLine(2, 275, 555, 275, 1);
            // These two rules stop at x 520 instead of 555, leaving the strip from 520 to 555 free
            // for the single-character column printed at x 525.
            labelEdit.printLine(2, 417, 520, 417, 1);
            labelEdit.printLine(2, 555, 520, 555, 1);
            labelEdit.printLine(2, 655, 555, 655, 1);

            //竖
            labelEdit.printLine(0, 0, 0, 655, 1);
            // This vertical at x 40 separates the single-character column printed at x 10 from the
            // name and address text that starts at x 48 or 58.
            labelEdit.printLine(40, 280, 40, 555, 1);
            labelEdit.printLine(186, 560, 186, 655, 1);
            labelEdit.printLine(520, 275, 520, 655, 1);
            labelEdit.printLine(555, 0, 555, 655, 1);


            //下
            labelEdit.printLine(2, 683, 555, 683, 1);
            labelEdit.printLine(2, 762, 555, 762, 1);
            labelEdit.printLine(2, 901, 520, 901, 1);
            labelEdit.printLine(2, 951, 556, 951, 1);

            //竖
            labelEdit.printLine(0, 683, 0, 951, 1);
            labelEdit.printLine(37, 683, 37, 901, 1);
            // The verticals at x 261 and 291 form a narrow column holding the characters printed
            // at x 263, between the receiver block at x 40 and the sender block at x 293.
            labelEdit.printLine(261, 768, 261, 901, 1);
            labelEdit.printLine(291, 768, 291, 901, 1);
            labelEdit.printLine(520, 768, 520, 951, 1);
            labelEdit.printLine(556, 683, 556, 951, 1);


            //上
            labelEdit.printLine(2, 975, 555, 975, 1);
            labelEdit.printLine(2, 1079, 555, 1079, 1);
            labelEdit.printLine(2, 1205, 526, 1205, 1);
            labelEdit.printLine(2, 1341, 556, 1341, 1);
            labelEdit.printLine(2, 1385, 556, 1385, 1);

            //竖
            labelEdit.printLine(0, 980, 0, 1385, 1);
            labelEdit.printLine(52, 1084, 52, 1340, 1);
            labelEdit.printLine(520, 1084, 520, 1385, 1);
            labelEdit.printLine(556, 980, 556, 1385, 1);

            //位置，大小，内容，旋转，水平间距，垂直间距，打印模式
            //第一段
            labelEdit.printText(12, 109, "8", StringUtils.isEmpty(printBean.getThreeCode()) ? " " : printBean.getThreeCode(), Rotation.Rotation0, 5, 6, 1);
            labelEdit.printText(12, 204, "8", StringUtils.isEmpty(printBean.getJbAddress()) ? " " : printBean.getJbAddress(), Rotation.Rotation0, 4, 4, 1);
            // The address is not null-checked; a null value throws on length() below and the
            // method returns false.
            String tmpReceiverAddress = printBean.getReceiverAddress();
            int addLine = 18;
            String fontsize1;
            // Long addresses switch to the "55" font and 28-character lines, others keep "24" with
            // 18; for example a 40-character address gets "55", while a 30-character one gets
            // "24".
            if (tmpReceiverAddress.length() > 36) {
                fontsize1 = "55";
                addLine = 28;
            } else {
                fontsize1 = "24";
            }
            String tmpReceiverAddress1 = "";
            String tmpReceiverAddress2 = "";
            String tmpReceiverAddress3 = "";
            // Splits into at most three lines, the third taking the whole remainder uncut. With 60
            // characters and 28 per line: 0 to 28, 28 to 56, then 56 to 60; with 30 characters and
            // 18 per line: 0 to 18, then 18 to 30, with the third line empty.
            if (tmpReceiverAddress.length() > addLine) {
                tmpReceiverAddress1 = tmpReceiverAddress.substring(0, addLine);
                tmpReceiverAddress2 = tmpReceiverAddress.substring(addLine, tmpReceiverAddress.length());
                if (tmpReceiverAddress2.length() > addLine) {
                    tmpReceiverAddress3 = tmpReceiverAddress2.substring(addLine, tmpReceiverAddress2.length());
                    tmpReceiverAddress2 = tmpReceiverAddress2.substring(0, addLine);
                }
            } else {
                tmpReceiverAddress1 = tmpReceiverAddress;
            }
            // Only the name falls back to an empty string; a null phone number is concatenated by
            // Java as the text "null".
            labelEdit.printText(48, 288, "24", (StringUtils.isEmpty(printBean.getReceiveName()) ? "" : printBean.getReceiveName()) + " " +
                    printBean.getReceivePhoneNumber(), Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(48, 318, fontsize1, tmpReceiverAddress1, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(48, 343, fontsize1, tmpReceiverAddress2, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(48, 378, fontsize1, tmpReceiverAddress3, Rotation.Rotation0, 0, 1, 1);
            // Single characters are placed one below another to form vertical labels inside the
            // narrow side columns.
            labelEdit.printText(10, 318, "24", "收", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(10, 372, "24", "件", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(10, 456, "24", "发", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(10, 508, "24", "件", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(525, 388, "24", "派", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(525, 458, "24", "件", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(525, 522, "24", "联", Rotation.Rotation0, 0, 0, 0);
            // In the "55" font these characters are stacked 20 pixels apart, closer than the "24"
            // characters above.
            labelEdit.printText(530, 546, "55", "总", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(530, 566, "55", "部", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(535, 592, "55", "A", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(535, 612, "55", "P", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(535, 632, "55", "P", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(10, 805, "24", "收", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(10, 865, "24", "件", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(263, 805, "24", "发", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(263, 865, "24", "件", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(525, 821, "24", "客", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(525, 853, "24", "户", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(525, 896, "24", "联", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(18, 1103, "24", "收", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(18, 1157, "24", "件", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(18, 1239, "24", "发", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(18, 1290, "24", "件", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(525, 1149, "24", "寄", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(525, 1219, "24", "件", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(525, 1285, "24", "联", Rotation.Rotation0, 0, 0, 0);
            // The sender block begins at y 422, just below the rule at 417 that closes the
            // receiver block.
            labelEdit.printText(58, 422, "24", (StringUtils.isEmpty(printBean.getSendName()) ? "" : printBean.getSendName()) + " " +
                    printBean.getSendPhoneNumber(), Rotation.Rotation0, 0, 0, 0);

            String tmpSendAddress = printBean.getSendAddress();
            String fontsize2;
            // addLine is set in both branches here because it still holds the receiver's value;
            // without the else assignment a short sender address after a long receiver address
            // would be cut at 28.
            if (tmpSendAddress.length() > 36) {
                fontsize2 = "55";
                addLine = 28;
            } else {
                fontsize2 = "24";
                addLine = 18;
            }
            String tmpSendAddress1 = "";
            String tmpSendAddress2 = "";
            String tmpSendAddress3 = "";
            if (tmpSendAddress.length() > addLine) {
                tmpSendAddress1 = tmpSendAddress.substring(0, addLine);
                tmpSendAddress2 = tmpSendAddress.substring(addLine, tmpSendAddress.length());
                if (tmpSendAddress2.length() > addLine) {
                    tmpSendAddress3 = tmpSendAddress2.substring(addLine, tmpSendAddress2.length());
                    tmpSendAddress2 = tmpSendAddress2.substring(0, addLine);
                }
            } else {
                tmpSendAddress1 = tmpSendAddress;
            }
            labelEdit.printText(58, 452, fontsize2, tmpSendAddress1, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(58, 482, fontsize2, tmpSendAddress2, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(58, 512, fontsize2, tmpSendAddress3, Rotation.Rotation0, 0, 0, 0);
            // Courier number and pickup code fall back to a space when blank; print time is passed
            // unchecked.
            labelEdit.printText(8, 572, "55", "快递员编号：" + (StringUtils.isEmpty(printBean.getCourierNumber()) ? " " : printBean.getCourierNumber()), Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(8, 603, "36", "取件码：" + (StringUtils.isEmpty(printBean.getPieceCode()) ? " " : printBean.getPieceCode()), Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(8, 630, "55", printBean.getPrintTime(), Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(196, 562, "24", "签收人/签收时间", Rotation.Rotation0, 0, 0, 0);
            // Only the exact value "0" selects the "no" texts; any other value, including a blank
            // one mapped to a space, prints the "yes" variants in all three sections.
            String isAuth = StringUtils.isEmpty(printBean.getIsAuth()) ? " " : printBean.getIsAuth();
            if ("0".equals(isAuth)) {
                labelEdit.printText(196, 592, "24", "是否实名：否", Rotation.Rotation0, 0, 0, 0);
                labelEdit.printText(355, 917, "24", "未实名", Rotation.Rotation0, 0, 0, 0);
                labelEdit.printText(355, 1357, "24", "未实名", Rotation.Rotation0, 0, 0, 0);
            } else {
                labelEdit.printText(196, 592, "24", "是否实名：是", Rotation.Rotation0, 0, 0, 0);
                labelEdit.printText(355, 917, "24", "已实名", Rotation.Rotation0, 0, 0, 0);
                labelEdit.printText(355, 1357, "24", "已实名", Rotation.Rotation0, 0, 0, 0);
            }
            // A blank month number prints the fixed fallback text instead of a space.
            labelEdit.printText(196, 622, "24", "月结编号：" + (StringUtils.isEmpty(printBean.getMonthNumber()) ? "无" : printBean.getMonthNumber()), Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(440, 562, "24", "月", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(496, 562, "24", "日", Rotation.Rotation0, 0, 0, 0);
            // The middle section has half-width blocks, so addresses there are wrapped at 14
            // characters into up to five lines in font "55", independent of the 18 or 28 split
            // above.
            int addLine1 = 14;
            String tmpReceiverAddress2_1 = "";
            String tmpReceiverAddress2_2 = "";
            String tmpReceiverAddress2_3 = "";
            String tmpReceiverAddress2_4 = "";
            String tmpReceiverAddress2_5 = "";
            if (tmpReceiverAddress.length() > addLine1) {
                tmpReceiverAddress2_1 = tmpReceiverAddress.substring(0, addLine1);
                tmpReceiverAddress2_2 = tmpReceiverAddress.substring(addLine1, tmpReceiverAddress.length());
                if (tmpReceiverAddress2_2.length() > addLine1) {
                    String tmp_addtmp = tmpReceiverAddress2_2;
                    tmpReceiverAddress2_2 = tmpReceiverAddress2_2.substring(0, addLine1);
                    tmpReceiverAddress2_3 = tmp_addtmp.substring(addLine1, tmp_addtmp.length());
                    if (tmpReceiverAddress2_3.length() > addLine1) {
                        tmpReceiverAddress2_3 = tmp_addtmp.substring(addLine1, 2 * addLine1);
                        tmpReceiverAddress2_4 = tmp_addtmp.substring(2 * addLine1, tmp_addtmp.length());
                    }
                    if (tmpReceiverAddress2_4.length() > addLine1) {
                        tmpReceiverAddress2_4 = tmp_addtmp.substring(2 * addLine1, 3 * addLine1);
                        tmpReceiverAddress2_5 = tmp_addtmp.substring(3 * addLine1, tmp_addtmp.length());
                    }
                }
            } else {
                tmpReceiverAddress2_1 = tmpReceiverAddress;
            }
            // Every line in this block uses "55" regardless of address length, unlike the top and
            // bottom sections.
            labelEdit.printText(40, 778, "55", (StringUtils.isEmpty(printBean.getReceiveName()) ? "" : printBean.getReceiveName()) + " " +
                    printBean.getReceivePhoneNumber(), Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(40, 798, "55", tmpReceiverAddress2_1, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(40, 818, "55", tmpReceiverAddress2_2, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(40, 835, "55", tmpReceiverAddress2_3, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(40, 855, "55", tmpReceiverAddress2_4, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(40, 875, "55", tmpReceiverAddress2_5, Rotation.Rotation0, 0, 0, 0);
            String tmpSendAddress2_1 = "";
            String tmpSendAddress2_2 = "";
            String tmpSendAddress2_3 = "";
            String tmpSendAddress2_4 = "";
            String tmpSendAddress2_5 = "";
            // Same five-way split as the receiver's, applied to the sender address for the
            // right-hand block.
            if (tmpSendAddress.length() > addLine1) {
                tmpSendAddress2_1 = tmpSendAddress.substring(0, addLine1);
                tmpSendAddress2_2 = tmpSendAddress.substring(addLine1, tmpSendAddress.length());
                if (tmpSendAddress2_2.length() > addLine1) {
                    String tmp_addtmp = tmpSendAddress2_2;
                    tmpSendAddress2_2 = tmpSendAddress2_2.substring(0, addLine1);
                    tmpSendAddress2_3 = tmp_addtmp.substring(addLine1, tmp_addtmp.length());
                    if (tmpSendAddress2_3.length() > addLine1) {
                        tmpSendAddress2_3 = tmp_addtmp.substring(addLine1, 2 * addLine1);
                        tmpSendAddress2_4 = tmp_addtmp.substring(2 * addLine1, tmp_addtmp.length());
                    }
                    if (tmpSendAddress2_4.length() > addLine1) {
                        tmpSendAddress2_4 = tmp_addtmp.substring(2 * addLine1, 3 * addLine1);
                        tmpSendAddress2_5 = tmp_addtmp.substring(3 * addLine1, tmp_addtmp.length());
                    }
                }
            } else {
                tmpSendAddress2_1 = tmpSendAddress;
            }
            // x 293 places the sender block just right of the vertical rule at 291.
            labelEdit.printText(293, 778, "55", (StringUtils.isEmpty(printBean.getSendName()) ? "" : printBean.getSendName()) + " " +
                    printBean.getSendPhoneNumber(), Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(293, 798, "55", tmpSendAddress2_1, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(293, 818, "55", tmpSendAddress2_2, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(293, 838, "55", tmpSendAddress2_3, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(293, 858, "55", tmpSendAddress2_4, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(293, 878, "55", tmpSendAddress2_5, Rotation.Rotation0, 0, 0, 0);
            // Goods name, weight with a "KG" suffix and pay type share the row at y 917, on the
            // same row as the verification text framed by the rectangle drawn below.
            labelEdit.printText(22, 917, "24", "物品:" + (StringUtils.isEmpty(printBean.getGoodsName()) ? " " : printBean.getGoodsName()), Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(170, 917, "24", (StringUtils.isEmpty(printBean.getGoodsWeight()) ? " " : printBean.getGoodsWeight()) + "KG", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(270, 917, "24", (StringUtils.isEmpty(printBean.getPayType()) ? " " : printBean.getPayType()), Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(450, 917, "24", "已验视", Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(68, 1083, "24", (StringUtils.isEmpty(printBean.getReceiveName()) ? "" : printBean.getReceiveName()) + " " +
                    printBean.getReceivePhoneNumber(), Rotation.Rotation0, 0, 0, 0);
            // Reuses the pieces and font chosen for the top section, so the bottom section wraps
            // the address exactly as the top does.
            labelEdit.printText(68, 1113, fontsize1, tmpReceiverAddress1, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(68, 1143, fontsize1, tmpReceiverAddress2, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(68, 1173, fontsize1, tmpReceiverAddress3, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(68, 1209, "24", (StringUtils.isEmpty(printBean.getSendName()) ? "" : printBean.getSendName()) + " " +
                    printBean.getSendPhoneNumber(), Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(68, 1239, fontsize2, tmpSendAddress1, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(68, 1269, fontsize2, tmpSendAddress2, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(68, 1299, fontsize2, tmpSendAddress3, Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(22, 1357, "24", "物品:" + (StringUtils.isEmpty(printBean.getGoodsName()) ? " " : printBean.getGoodsName()), Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(175, 1357, "24", (StringUtils.isEmpty(printBean.getGoodsWeight()) ? " " : printBean.getGoodsWeight()) + "KG", Rotation.Rotation0, 0, 0, 0);
            // A blank pay type prints a space; "月结" prints alone; any other pay type gets the
            // transfer fee and "元" appended, and a null fee prints as "null".
            labelEdit.printText(250, 1357, "24", (StringUtils.isEmpty(printBean.getPayType()) ? " " : (printBean.getPayType() + ("月结".equals(printBean.getPayType()) ? "" : (printBean.getTranFee() + "元")))), Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(450, 1357, "24", "已验视", Rotation.Rotation0, 0, 0, 0);
            // The print time is placed at y 1341, the same y as the rule drawn there.
            labelEdit.printText(300, 1341, "24", printBean.getPrintTime(), Rotation.Rotation0, 0, 0, 0);

            //单号打印
            labelEdit.printText(316, 64, "24", StringUtils.isEmpty(printBean.getWayBillNumber()) ? "" : printBean.getWayBillNumber(), Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(357, 744, "65", StringUtils.isEmpty(printBean.getWayBillNumber()) ? "" : printBean.getWayBillNumber(), Rotation.Rotation0, 0, 0, 0);
            labelEdit.printText(372, 1054, "65", StringUtils.isEmpty(printBean.getWayBillNumber()) ? "" : printBean.getWayBillNumber(), Rotation.Rotation0, 0, 0, 0);

            //处理边框
            labelEdit.printRectangle(450, 916, 72, 23, 1);
            labelEdit.printRectangle(450, 1356, 72, 23, 1);

            //print Bar Code
            labelEdit.printBarcode1D(230, 5, BarCodeType.Code128, Rotation.Rotation0,
                    (StringUtils.isEmpty(printBean.getWayBillNumber()) ? "" : printBean.getWayBillNumber()).getBytes(BtpFactory.getSnbcApplication().getDecodeType()), 48, HRIPosition.None, 2, 4);
            labelEdit.printBarcode1D(230, 705, BarCodeType.Code128, Rotation.Rotation0,
                    (StringUtils.isEmpty(printBean.getWayBillNumber()) ? "" : printBean.getWayBillNumber()).getBytes(BtpFactory.getSnbcApplication().getDecodeType()), 40, HRIPosition.None, 2, 4);
            labelEdit.printBarcode1D(230, 995, BarCodeType.Code128, Rotation.Rotation0,
                    (StringUtils.isEmpty(printBean.getWayBillNumber()) ? "" : printBean.getWayBillNumber()).getBytes(BtpFactory.getSnbcApplication().getDecodeType()), 48, HRIPosition.None, 2, 4);

            // gap sensing and form feed commands sent directly to the printer
            String to_send = "GAP-SENSE\r\nFORM\r\n";
            if (TextUtils.isEmpty(to_send)) {
                return false;
            }

            // The raw command is encoded with the same charset name as the barcodes; an
            // unsupported name throws and the method returns false.
            DeviceConnect connect = BtpFactory.getSnbcApplication().getConnect();
            connect.write(to_send.getBytes(BtpFactory.getSnbcApplication().getDecodeType()));
            // print is called only after the raw command has been written, so the command reaches
            // the connection before the label is printed.
            mPrinter.labelControl().print(1, 1);
        } catch (Exception e) {
            // The exception is logged and swallowed; callers learn of failure only through the
            // false return value.
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Loads the logo from the app's assets and decodes it into a Bitmap; an IOException from a
     * missing asset reaches the caller.
     */
    private static Bitmap decodeLogo(Context context) throws IOException {
        InputStream in = context.getAssets().open("logo_sto_print.png");
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            // Closing in finally releases the asset stream even when decoding throws.
            in.close();
        }
    }

    /**
     * 用户端打印
     */
    public static boolean STOexpressForSNBC(UserPrintBean printBean, Bitmap qrbitmap) {
        // Prints a single short sheet framed by four horizontal rules and two side rules, with an
        // optional QR image and user details from printBean. Null name, code, phone, company or
        // title values are passed straight to printText without fallbacks.
        BarPrinter mPrinter = BtpFactory.getSnbcApplication().getPrinter();
        try {
            mPrinter.labelConfig().setPrintDirection(PrinterDirection.Normal);
            ILabelEdit labelEdit = mPrinter.labelEdit();
            labelEdit.setColumn(1, 0);
            labelEdit.setLabelSize(560, 1440);

            //二维码
            if (qrbitmap != null) {
                // The QR image is placed at (80, 120), between the rules at y 85 and 510; a null
                // bitmap just leaves that area blank.
                labelEdit.printImage(80, 120, qrbitmap);
            }

            //上
            labelEdit.printLine(0, 0, 560, 0, 1);
            labelEdit.printLine(0, 85, 555, 85, 1);
            labelEdit.printLine(0, 510, 555, 510, 1);
            labelEdit.printLine(0, 610, 555, 610, 1);

            //竖
            labelEdit.printLine(0, 0, 0, 655, 1);
            labelEdit.printLine(555, 0, 555, 655, 1);

            // Type 0 prints name and code at x 380 plus two fixed promotional lines; any other
            // type prints name with phone and the company name further left at x 280, without
            // those lines.
            if (printBean.getType() == 0) {
                labelEdit.printText(380, 17, "24", printBean.getUserName(), Rotation.Rotation0, 0, 0, 0);
                labelEdit.printText(380, 55, "24", printBean.getUserCode(), Rotation.Rotation0, 0, 0, 0);
                labelEdit.printText(15, 530, "24", "散客扫码即下单，便携式打印机", Rotation.Rotation0, 0, 0, 0);
                labelEdit.printText(15, 560, "24", "台式打印机任你选", Rotation.Rotation0, 0, 0, 0);
            } else {
                labelEdit.printText(280, 17, "24", printBean.getUserName() + " " + printBean.getPhoneNumber(), Rotation.Rotation0, 0, 0, 0);
                labelEdit.printText(280, 55, "24", printBean.getCompanyName(), Rotation.Rotation0, 0, 0, 0);
            }
            labelEdit.printText(310, 590, "24", "“申行者APP”", Rotation.Rotation0, 0, 0, 0);
            // The top title is printed at y 100, just below the rule at 85 and above the QR image.
            labelEdit.printText(135, 100, "24", printBean.getTopTitle(), Rotation.Rotation0, 0, 0, 0);

            String to_send = "GAP-SENSE\r\nFORM\r\n";
            if (TextUtils.isEmpty(to_send)) {
                return false;
            }

            DeviceConnect connect = BtpFactory.getSnbcApplication().getConnect();
            // Unlike the waybill method, this encodes the command with the fixed GB18030 charset
            // instead of the application's decode type.
            connect.write(to_send.getBytes("GB18030"));
            mPrinter.labelControl().print(1, 1);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }
}
