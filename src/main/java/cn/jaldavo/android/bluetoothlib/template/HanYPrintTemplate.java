/*
 * Fills printer text templates stored in the app's assets and sends them, with bitmap assets, to
 * HPRTPrinterHelper as one print job. Every public method follows the same path: it builds a map
 * from placeholder tokens to values taken from a bean, reads a template asset through
 * InputStreamToByte, and replaces each token everywhere in the text. It then calls printText,
 * draws any bitmaps with Expanded, and finishes with Form and then Print. The methods are static
 * and share no state, so each call is independent. Each returns true only when every printer call
 * inside its try block returned without throwing.
 */
package cn.jaldavo.android.bluetoothlib.template;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import cn.jaldavo.android.bluetoothlib.bean.PrintBean;
import cn.jaldavo.android.bluetoothlib.bean.ReceiverAbroadPrintInfo;
import cn.jaldavo.android.bluetoothlib.bean.UserPrintBean;
import cn.jaldavo.android.bluetoothlib.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * 汉印打印 打印模板
 */
public class HanYPrintTemplate {

    /**
     * 打印标准单汉印
     */
    public static boolean printerHanYin(Context context, PrintBean printBean) {
        // Long addresses are split into up to three slices, and the bean's values are substituted
        // into the template. If any call inside the try throws, the method returns false. The
        // address split runs before the try, so a null receiver or sender address throws a
        // NullPointerException to the caller instead of returning false.
        HashMap<String, String> pum;
        boolean isConnected = false;

        // The font-size value and the slice width change together. Addresses under 57 characters
        // use "8" with a width of 19. Addresses of 57 characters or more use "55" with a width of
        // 29. The chosen value reaches the template through the [recFontSize] token.
        String recFontSize = "8";
        String recAddress = printBean.getReceiverAddress();
        int recAddressLength = recAddress.length();
        int recFontNum = 19;
        if (57 <= recAddressLength) {
            recFontNum = 29;
            recFontSize = "55";
        }
        String recAddress1;
        String recAddress2;
        String recAddress3;
        // Anything longer than twice the width gets three slices, and the third takes the whole
        // remainder with no cap. Example: 50 characters gives width 19, and 50 > 38, so the slices
        // are 19/19/12. Example: 70 characters gives width 29, and 70 > 58, so the slices are
        // 29/29/12.
        if (recAddress.length() > recFontNum * 2) {
            recAddress1 = recAddress.substring(0, recFontNum);
            recAddress2 = recAddress.substring(recFontNum, recFontNum * 2);
            recAddress3 = recAddress.substring(recFontNum * 2, recAddress.length());
        } else if (recFontNum < recAddress.length() && recAddress.length() <= recFontNum * 2) {
            // This branch takes addresses longer than one width but not longer than two. Example:
            // 57 characters gives width 29, and 57 ≤ 58, so the slices are 29/28 and the third
            // line is empty.
            recAddress1 = recAddress.substring(0, recFontNum);
            recAddress2 = recAddress.substring(recFontNum, recAddress.length());
            recAddress3 = "";
        } else {
            // An address that fits one width goes whole into the first slice, and this includes an
            // empty address. The other two tokens then become empty strings, which blanks their
            // lines in the template.
            recAddress1 = recAddress;
            recAddress2 = "";
            recAddress3 = "";
        }


        // The sender address follows the same thresholds but is judged on its own length. The
        // receiver and sender can therefore end up with different widths and font sizes on the
        // same label.
        String sendFontSize = "8";
        String sendAddress = printBean.getSendAddress();
        int sendAddressLength = sendAddress.length();
        int sendFontNum = 19;
        if (57 <= sendAddressLength) {
            sendFontNum = 29;
            sendFontSize = "55";
        }
        String sendAddress1;
        String sendAddress2;
        String sendAddress3;
        if (sendAddress.length() > sendFontNum * 2) {
            sendAddress1 = sendAddress.substring(0, sendFontNum);
            sendAddress2 = sendAddress.substring(sendFontNum, sendFontNum * 2);
            sendAddress3 = sendAddress.substring(sendFontNum * 2, sendAddress.length());
        } else if (sendFontNum < sendAddress.length() && sendAddress.length() <= sendFontNum * 2) {
            sendAddress1 = sendAddress.substring(0, sendFontNum);
            sendAddress2 = sendAddress.substring(sendFontNum, sendAddress.length());
            sendAddress3 = "";
        } else {
            sendAddress1 = sendAddress;
            sendAddress2 = "";
            sendAddress3 = "";
        }
        try {
            // Every key is wrapped in square brackets. Because of the closing bracket, a short key
            // such as "[receiver_address1]" can never match inside a longer one.
            pum = new HashMap<String, String>();
            pum.put("[barcode]", printBean.getWayBillNumber());
            pum.put("[orderid]", printBean.getOrderNumber());
            pum.put("[printMark]", printBean.getThreeCode());
            pum.put("[distributing]", printBean.getJbAddress());
            pum.put("[receiver_name]", printBean.getReceiveName());
            // receiver_phone
            pum.put("[receiver_phone]", printBean.getReceivePhoneNumber());
            pum.put("[receiver_address1]", recAddress1);
            pum.put("[receiver_address2]", recAddress2);
            pum.put("[receiver_address3]", recAddress3);
            pum.put("[sender_name]", printBean.getSendName());
            pum.put("[sender_phone]", printBean.getSendPhoneNumber());
            pum.put("[sender_address1]", sendAddress1);
            pum.put("[sender_address2]", sendAddress2);
            pum.put("[sender_address3]", sendAddress3);
            //print_assignman_code
            pum.put("[print_assignman_code]", printBean.getCourierNumber());
            // print_printcode
            pum.put("[print_printcode]", printBean.getPieceCode());
            //print_currenttime
            pum.put("[print_currenttime]", printBean.getPrintTime());
            //print_month_customer
            pum.put("[print_month_customer]", printBean.getMonthNumber());
            pum.put("[goods_name]", printBean.getGoodsName());
            //goods_weight
            pum.put("[goods_weight]", printBean.getGoodsWeight());
            //kg
            pum.put("[kg]", printBean.getGoodsUnit());
            pum.put("[paytype]", printBean.getPayType());
            //传送字体大小
            pum.put("[recFontSize]", recFontSize);
            //传送字体大小
            pum.put("[sendFontSize]", sendFontSize);
            // HashMap gives no fixed order, so tokens are replaced in an unspecified order. Each
            // String.replace swaps every occurrence of its token. A null bean value makes replace
            // throw a NullPointerException, which the catch turns into a false result.
            Set<String> keySet = pum.keySet();
            Iterator<String> iterator = keySet.iterator();

            // InputStreamToByte reads the whole asset and closes the stream. The bytes are then
            // decoded as UTF-8 before substitution.
            InputStream afis = context.getResources().getAssets().open("STO_CPCL.txt");
            String s = new String(InputStreamToByte(afis), "utf-8");
            while (iterator.hasNext()) {
                String next = iterator.next();
                s = s.replace(next, pum.get(next));
            }
            // Nothing reaches the printer until every token has been replaced. A failure during
            // substitution therefore sends no partial text.
            HPRTPrinterHelper.printText(s);
            HPRTPrinterHelper.Form();
            HPRTPrinterHelper.Print();
            // The flag records only that printText, Form and Print returned without throwing. It
            // does not come from any status read back from the printer.
            isConnected = true;
        } catch (Exception e) {
            // If the exception has no message, the concatenation logs the word "null".
            Log.e("HPRTSDKSample", "Activity_Main --> PrintSampleReceipt " + e.getMessage());
            isConnected  =false;
        }
        return isConnected;
    }

    /**
     * 打印标准单汉印（带logo）
     */
    public static boolean printerHanYinWithLogo(PrintBean printBean, Context context) {
        // Splits addresses and picks font sizes with the same rules as printerHanYin. Most
        // optional fields that StringUtils.isEmpty reports as empty get a single space instead. An
        // empty month number gets the fixed text "无", and the [kg] token is always "Kg" rather
        // than the bean's unit. After the text, the logo asset is drawn twice before Form and
        // Print.
        HashMap<String, String> pum;
        boolean isConnected;

        // The thresholds are the same as in printerHanYin: width 19 with "8" below 57 characters,
        // and width 29 with "55" from 57 on. Example: a 40-character address gives width 19, and
        // 40 > 38, so the slices are 19/19/2.
        String recFontSize = "8";
        String recAddress = printBean.getReceiverAddress();
        int recAddressLength = recAddress.length();
        int recFontNum = 19;
        if (57 <= recAddressLength) {
            recFontNum = 29;
            recFontSize = "55";
        }
        String recAddress1;
        String recAddress2;
        String recAddress3;
        if (recAddress.length() > recFontNum * 2) {
            recAddress1 = recAddress.substring(0, recFontNum);
            recAddress2 = recAddress.substring(recFontNum, recFontNum * 2);
            recAddress3 = recAddress.substring(recFontNum * 2, recAddress.length());
        } else if (recFontNum < recAddress.length() && recAddress.length() <= recFontNum * 2) {
            recAddress1 = recAddress.substring(0, recFontNum);
            recAddress2 = recAddress.substring(recFontNum, recAddress.length());
            recAddress3 = "";
        } else {
            recAddress1 = recAddress;
            recAddress2 = "";
            recAddress3 = "";
        }


        // The sender address is sized separately from the receiver address, using the same
        // 57-character threshold.
        String sendFontSize = "8";
        String sendAddress = printBean.getSendAddress();
        int sendAddressLength = sendAddress.length();
        int sendFontNum = 19;
        if (57 <= sendAddressLength) {
            sendFontNum = 29;
            sendFontSize = "55";
        }
        String sendAddress1;
        String sendAddress2;
        String sendAddress3;
        if (sendAddress.length() > sendFontNum * 2) {
            sendAddress1 = sendAddress.substring(0, sendFontNum);
            sendAddress2 = sendAddress.substring(sendFontNum, sendFontNum * 2);
            sendAddress3 = sendAddress.substring(sendFontNum * 2, sendAddress.length());
        } else if (sendFontNum < sendAddress.length() && sendAddress.length() <= sendFontNum * 2) {
            sendAddress1 = sendAddress.substring(0, sendFontNum);
            sendAddress2 = sendAddress.substring(sendFontNum, sendAddress.length());
            sendAddress3 = "";
        } else {
            sendAddress1 = sendAddress;
            sendAddress2 = "";
            sendAddress3 = "";
        }
        try {
            pum = new HashMap<String, String>();
            pum.put("[barcode]", printBean.getWayBillNumber());
            pum.put("[orderid]", printBean.getOrderNumber());
            // Fields that pass through StringUtils.isEmpty receive a single space as a fallback.
            // The waybill number, order number, both phone numbers and the print time are used as
            // given, so a null among them makes replace throw and the method returns false.
            pum.put("[printMark]", StringUtils.isEmpty(printBean.getThreeCode()) ? " " : printBean.getThreeCode());
            pum.put("[distributing]", StringUtils.isEmpty(printBean.getJbAddress()) ? " " : printBean.getJbAddress());
            pum.put("[receiver_name]", StringUtils.isEmpty(printBean.getReceiveName()) ? " " : printBean.getReceiveName());
            // receiver_phone
            pum.put("[receiver_phone]", printBean.getReceivePhoneNumber());
            pum.put("[receiver_address1]", recAddress1);
            pum.put("[receiver_address2]", recAddress2);
            pum.put("[receiver_address3]", recAddress3);
            pum.put("[sender_name]", StringUtils.isEmpty(printBean.getSendName()) ? " " : printBean.getSendName());
            pum.put("[sender_phone]", printBean.getSendPhoneNumber());
            pum.put("[sender_address1]", sendAddress1);
            pum.put("[sender_address2]", sendAddress2);
            pum.put("[sender_address3]", sendAddress3);
            //print_assignman_code
            pum.put("[print_assignman_code]", StringUtils.isEmpty(printBean.getCourierNumber()) ? " " : printBean.getCourierNumber());
            // print_printcode
            pum.put("[print_printcode]", StringUtils.isEmpty(printBean.getPieceCode()) ? " " : printBean.getPieceCode());
            //print_currenttime
            pum.put("[print_currenttime]", printBean.getPrintTime());
            //print_month_customer
            pum.put("[print_month_customer]", StringUtils.isEmpty(printBean.getMonthNumber()) ? "无" : printBean.getMonthNumber());
            pum.put("[goods_name]", StringUtils.isEmpty(printBean.getGoodsName()) ? " " : printBean.getGoodsName());
            //goods_weight
            pum.put("[goods_weight]", StringUtils.isEmpty(printBean.getGoodsWeight()) ? " " : printBean.getGoodsWeight());
            //kg
            pum.put("[kg]", "Kg");
            pum.put("[paytype]", StringUtils.isEmpty(printBean.getPayType()) ? " " : printBean.getPayType());
            //传送字体大小
            pum.put("[recFontSize]", recFontSize);
            //传送字体大小
            pum.put("[sendFontSize]", sendFontSize);
            Set<String> keySet = pum.keySet();
            Iterator<String> iterator = keySet.iterator();

            // This method substitutes into the same template asset as printerHanYin, so both
            // produce the same token layout.
            InputStream afis = context.getResources().getAssets().open("STO_CPCL.txt");
            String s = new String(InputStreamToByte(afis), "utf-8");
            while (iterator.hasNext()) {
                String next = iterator.next();
                s = s.replace(next, pum.get(next));
            }
            HPRTPrinterHelper.printText(s);


            // The logo asset is opened and decoded twice, once per stream. Each stream is closed
            // after both decodes. The two bitmaps are drawn at different positions after
            // printText, so they join the same job before Form and Print.
            InputStream inbmp = context.getResources().getAssets().open("logo_sto_print.png");
            Bitmap bitmap = BitmapFactory.decodeStream(inbmp);
            InputStream inbmp2 = context.getResources().getAssets().open("logo_sto_print.png");
            Bitmap bitmap2 = BitmapFactory.decodeStream(inbmp2);
            inbmp.close();
            inbmp2.close();
            HPRTPrinterHelper.Expanded("20", "10", bitmap, 0);
            HPRTPrinterHelper.Expanded("10", "1016", bitmap2, 0);

            HPRTPrinterHelper.Form();
            HPRTPrinterHelper.Print();
            isConnected = true;
        } catch (Exception e) {
            Log.e("HPRTSDKSample", "Activity_Main --> PrintSampleReceipt " + e.getMessage());
            isConnected = false;
        }
        return isConnected;
    }


    /**
     * Copies the stream one byte at a time until read returns -1. An empty stream yields an empty
     * array. The finally block closes the input even when a read throws, and the IOException then
     * propagates to the caller's catch.
     */
    private static byte[] InputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        try {
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
        } finally {
            // Callers rely on this close, which is why they never close their template streams
            // themselves.
            is.close();
        }
        byte imgdata[] = bytestream.toByteArray();
        bytestream.close();
        return imgdata;

    }

    /**
     * 二维码打印
     */
    public static boolean printQrCode(Context context, UserPrintBean printBean, Bitmap Qrbitmap) {
        // Prints the user QR card from STO_CPCL_erweima.txt with the given bitmap at (80,160).
        // Returns false when the printer status is 2 or 6, or when any later step throws. Failures
        // in the print steps are logged.
        HashMap<String, String> pum;

        // If getstatus throws, the stack trace is printed and the method still goes on to print.
        try {
            int status = HPRTPrinterHelper.getstatus();
            if (status == 2 || status == 6) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag stays false unless printText, Expanded, Form and Print all return without
        // throwing. The catch does not reset it because it was never set.
        boolean isConnected = false;
        try {
            pum = new HashMap<String, String>();

            // Type 0 fills the name and code slots from the bean and uses a fixed remark. Any
            // other type joins the user name and phone number with a space, puts the company name
            // in the code slot and leaves the remark empty. String concatenation turns a null name
            // or phone into the text "null".
            if (printBean.getType() == 0) {
                pum.put("userName", printBean.getUserName());
                pum.put("userCode", printBean.getUserCode());
                pum.put("remark", "散客扫码即下单");
            } else {
                pum.put("userName", printBean.getUserName() + " " + printBean.getPhoneNumber());
                pum.put("userCode", printBean.getCompanyName());
                pum.put("remark", "");
            }
            // The title comes from the bean in both branches. If it is null, replace throws and
            // the method returns false.
            pum.put("topTitle", printBean.getTopTitle());

            // These keys have no brackets, so every occurrence of the bare word anywhere in the
            // template text is replaced, in HashMap order.
            Set<String> keySet = pum.keySet();
            Iterator<String> iterator = keySet.iterator();

            InputStream afis = context.getResources().getAssets().open("STO_CPCL_erweima.txt");
            String s = new String(InputStreamToByte(afis), "utf-8");

            while (iterator.hasNext()) {
                String next = iterator.next();
                s = s.replace(next, pum.get(next));
            }
            HPRTPrinterHelper.printText(s);
            // The caller's bitmap is drawn after the text at a fixed position. This method neither
            // copies nor releases it.
            HPRTPrinterHelper.Expanded("80", "160", Qrbitmap, 0);

            HPRTPrinterHelper.Form();
            HPRTPrinterHelper.Print();
            isConnected = true;
        } catch (Exception e) {
            Log.e("HPRTSDKSample", "Activity_Main --> printQrCode " + e.getMessage());
        }
        return isConnected;
    }


    /**
     * 打印特定快递单
     */
    public static boolean printNew(Context context, PrintBean printBean,boolean isPrintLogo) {
        // Checks printer status, then splits both addresses into at most two lines. Inside the try
        // it fills the map, including the split routing code and the receiver lines for the
        // alternate block. It chooses one badge image and a top fee line from product type, order
        // source and pay type, then sends the substituted template. Fixed icons, the badge and the
        // optional logo follow, with Form and Print last. The call count is appended to the
        // courier code as "第N次打印".
        HashMap<String, String> pum;
        try {
            int status = HPRTPrinterHelper.getstatus();
            Log.i("tag", "status:" + status);
            if (status == 2 || status == 6) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isConnected = false;

        // This layout keeps only two address lines, and anything past twice the line width is
        // dropped. Example: a 45-character address prints as 29/16. At 39 characters or more the
        // width is 29, so up to 58 characters fit. The split runs outside the try, so a null
        // address throws to the caller.
        String recAddress = printBean.getReceiverAddress();
        int recAddressLength = recAddress.length();
        int sendFontNum;
        String sendAddress1;
        String sendAddress2;
        int recFontNum = 19;
        if (39 <= recAddressLength) {
            recFontNum = 29;
        }
        String recAddress1;
        String recAddress2;

        // Example: a 30-character address gives width 19, and 19 < 30 ≤ 38, so the lines are
        // 19/11. Example: 60 characters gives width 29, and 60 > 58, so the lines are 29/29.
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


        String sendAddress = printBean.getSendAddress();
        int sendAddressLength = sendAddress.length();
        // The sender uses the same 39-character threshold as the receiver. Example: a 38-character
        // sender address stays at width 19 and exactly fills two lines as 19/19.
        sendFontNum = (39 <= sendAddressLength) ? 29 : 19;
        if (sendAddress.length() > sendFontNum * 2) {
            sendAddress1 = sendAddress.substring(0, sendFontNum);
            sendAddress2 = sendAddress.substring(sendFontNum, sendFontNum * 2);
            String sendAddress3 = sendAddress.substring(sendFontNum * 2, sendAddress.length());
        } else if (sendFontNum < sendAddress.length() && sendAddress.length() <= sendFontNum * 2) {
            sendAddress1 = sendAddress.substring(0, sendFontNum);
            sendAddress2 = sendAddress.substring(sendFontNum, sendAddress.length());
        } else {
            sendAddress1 = sendAddress;
            sendAddress2 = "";
        }
        try {
            // From here on, a null bean value makes replace throw and the method returns false.
            // That includes a null third code, which fails at split.
            pum = new HashMap<String, String>();
            // barcode
            pum.put("[barcode]", printBean.getWayBillNumber());
            //jibiao
            pum.put("[distributing]", printBean.getJbAddress());
            // receiver
            pum.put("[receiver_name]", printBean.getReceiveName());
            // receiver_phone
            pum.put("[receiver_phone]", printBean.getReceivePhoneNumber());
            pum.put("[receiver_address1]", recAddress1);
            pum.put("[receiver_address2]", recAddress2);
            pum.put("[sender_name]", printBean.getSendName());
            pum.put("[sender_phone]", printBean.getSendPhoneNumber());
            pum.put("[sender_address1]", sendAddress1);
            pum.put("[sender_address2]", sendAddress2);
            //print_currenttime
            pum.put("[print_currenttime]", printBean.getPrintTime());
            //print_month_customer
            pum.put("[print_month_customer]", printBean.getMonthNumber());
            //goods_weight
            pum.put("[goods_weight]", printBean.getGoodsWeight());
            //kg
            pum.put("[kg]", printBean.getGoodsUnit());
            pum.put("[paytype]", printBean.getPayType());
            pum.put("[tran_fee]", printBean.getTranFee());
            pum.put("[order_date]", printBean.getOrderDate());

            pum.put("[goods_name]", printBean.getGoodsName());
            //print_assignman_code
            pum.put("[print_assignman_code]", printBean.getCourierNumber()+" 第"+printBean.getPrintNumber()+"次打印");

            // The routing code is split on single spaces. Consecutive spaces produce empty tokens
            // that still count toward the four-token threshold.
            String thirdCode = printBean.getThreeCode();
            String[] thirdCodes = thirdCode.split(" ");
            // With fewer than four tokens, the whole string goes into [thirdcode] and all three
            // fourth-code tokens are blanked.
            if(thirdCodes.length<4) {
                pum.put("[thirdcode]", printBean.getThreeCode());
                pum.put("[fourcode]", "");
                pum.put("[fourcode1]", "");
                pum.put("[fourcode2]", "");
            }else {
                // With four or more tokens, the first three are rejoined and tokens after the
                // fourth are ignored. A fourth token of up to 4 characters goes into [fourcode]. A
                // longer one is cut after 4 characters. Example: "A B C 12345" gives "A B C", then
                // "1234" in [fourcode1] and "5" in [fourcode2].
                pum.put("[thirdcode]", thirdCodes[0]+" "+thirdCodes[1]+" "+thirdCodes[2]);
                String fourCode = thirdCodes[3];
                if(fourCode.length()<=4) {
                    pum.put("[fourcode]", fourCode);
                    pum.put("[fourcode1]", "");
                    pum.put("[fourcode2]", "");
                }else {
                    pum.put("[fourcode]", "");
                    pum.put("[fourcode1]", fourCode.substring(0, 4));
                    pum.put("[fourcode2]", fourCode.substring(4, fourCode.length()));
                }
            }
            Log.i("tag","打印type:"+printBean.getProductType());
            // The alternate receiver block is filled from the abroad info only when the product
            // type is the international one and that info is present. Otherwise it repeats the
            // domestic receiver values.
            if("国际件".equals(printBean.getProductType())&&printBean.getReceiverAbroadInfo()!=null){
                ReceiverAbroadPrintInfo receiverAbroadInfo = printBean.getReceiverAbroadInfo();

                pum.put("[receiver_name_third]", receiverAbroadInfo.getRealName());
                pum.put("[receiver_phone_third]", receiverAbroadInfo.getPhone());

                // Country, city and address are joined with single spaces. A null part is rendered
                // as the text "null".
                String recAddressEng = receiverAbroadInfo.getCountry()+" "+receiverAbroadInfo.getCity()+" "+receiverAbroadInfo.getAddress();
                int aEng = recAddressEng.length();
                String recAddress1Eng;
                String recAddress2Eng;
                int recFontNumEng = 38;
                // The second line carries the whole remainder with no cap. Example: 50 characters
                // splits into 38/12, and exactly 38 stays on one line.
                if (aEng > recFontNumEng) {
                    recAddress1Eng = recAddressEng.substring(0, recFontNumEng);
                    recAddress2Eng = recAddressEng.substring(recFontNumEng, recAddressEng.length());
                } else {
                    recAddress1Eng = recAddressEng;
                    recAddress2Eng = "";
                }
                pum.put("[receiver_address1_third]", recAddress1Eng);
                pum.put("[receiver_address2_third]", recAddress2Eng);
            }else {
                // The domestic lines reused here are the already split and capped receiver lines.
                pum.put("[receiver_name_third]", printBean.getReceiveName());
                pum.put("[receiver_phone_third]", printBean.getReceivePhoneNumber());
                pum.put("[receiver_address1_third]", recAddress1);
                pum.put("[receiver_address2_third]", recAddress2);
            }

            String payTpe = printBean.getPayType();
            InputStream bzkdBmp;
            // Product type is checked before order source. An international or fresh order
            // therefore never reaches the order-source branch. Every branch assigns bzkdBmp, so
            // the badge stream is always open after this block.
            if("国际件".equals(printBean.getProductType())){
                // For international items, the fast-product type chooses between two badge images,
                // and the top fee line is blank.
                if("特惠产品".equals(printBean.getFastProductType())){
                    bzkdBmp = context.getResources().getAssets().open("guojith.jpg");
                }else {
                    bzkdBmp = context.getResources().getAssets().open("guojibk.jpg");
                }

                pum.put("[print_printcode]","取件码:"+ printBean.getPieceCode());
                pum.put("[top_tran_fee]", "");
            }else
            if("生鲜".equals(printBean.getProductType())){
                // Fresh items choose their badge by pay type. Only collect-on-delivery and
                // collection payments add an amount line, and any other pay type, including null,
                // takes the default image.
                pum.put("[print_printcode]","取件码:"+ printBean.getPieceCode());
                if("现付".equals(payTpe)){
                    bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
                    pum.put("[top_tran_fee]", "");
                }else if("月结".equals(payTpe)){
                    bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
                    pum.put("[top_tran_fee]", "");
                }else if("到付".equals(payTpe)){
                    bzkdBmp = context.getResources().getAssets().open("sxdf_small.jpg");
                    // The amount is appended by concatenation, so a null amount prints as "null".
                    pum.put("[top_tran_fee]", "到付金额:" + printBean.getAmount());
                }else if("代收".equals(payTpe)){
                    bzkdBmp = context.getResources().getAssets().open("sxds_small.jpg");
                    pum.put("[top_tran_fee]", "代收金额:" + printBean.getAmount());
                }else {
                    bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
                    pum.put("[top_tran_fee]", "");
                }
            }else if("亚马逊".equals(printBean.getOrderSource())){
                // When the order source matches, the pickup-code slot receives the source id with
                // no prefix, and the top line gets a fixed label.
                bzkdBmp = context.getResources().getAssets().open("ymx.jpg");
                pum.put("[top_tran_fee]", "亚马逊原订单号");
                pum.put("[print_printcode]", printBean.getSourceId());
            }else {
                // Standard items choose among the standard, collect-on-delivery and collection
                // badges by pay type, in the same pattern as the fresh branch.
                pum.put("[print_printcode]","取件码:"+ printBean.getPieceCode());
                if("现付".equals(payTpe)){
                    bzkdBmp = context.getResources().getAssets().open("biaozhun_hy.jpg");
                    pum.put("[top_tran_fee]", "");
                }else if("月结".equals(payTpe)){
                    bzkdBmp = context.getResources().getAssets().open("biaozhun_hy.jpg");
                    pum.put("[top_tran_fee]", "");
                }else if("到付".equals(payTpe)){
                    bzkdBmp = context.getResources().getAssets().open("daofu.jpg");
                    pum.put("[top_tran_fee]", "到付金额:" + printBean.getAmount());
                }else if("代收".equals(payTpe)){
                    bzkdBmp = context.getResources().getAssets().open("daishou.jpg");
                    pum.put("[top_tran_fee]", "代收金额:" + printBean.getAmount());
                }else {
                    bzkdBmp = context.getResources().getAssets().open("biaozhun_hy.jpg");
                    pum.put("[top_tran_fee]", "");
                }
            }
            // Keys are replaced in HashMap order, and the brackets keep keys such as "[fourcode]"
            // from matching inside "[fourcode1]".
            Set<String> keySet = pum.keySet();
            Iterator<String> iterator = keySet.iterator();

            // This layout reads its own template asset, which must contain the tokens put into the
            // map above.
            InputStream afis = context.getResources().getAssets().open("STO_NEW_HY.txt");
            String s = new String(InputStreamToByte(afis), "utf-8");
            while (iterator.hasNext()) {
                String next = iterator.next();
                s = s.replace(next, pum.get(next));
            }
            HPRTPrinterHelper.printText(s);

            // The five icon streams are opened after the text has been sent. An open that fails
            // here still leaves the text already queued with the printer, yet the method returns
            // false.
            InputStream receivebmp = context.getResources().getAssets().open("receiver.jpg");
            InputStream senderbmp = context.getResources().getAssets().open("sender.jpg");
            InputStream paibmp = context.getResources().getAssets().open("pai.jpg");
            InputStream kebmp = context.getResources().getAssets().open("ke.jpg");
            InputStream jibmp = context.getResources().getAssets().open("sender_.jpg");


            Bitmap receivebitmap = BitmapFactory.decodeStream(receivebmp);
            Bitmap senderbitmap = BitmapFactory.decodeStream(senderbmp);
            Bitmap paibitmap = BitmapFactory.decodeStream(paibmp);
            // The badge stream chosen in the branches above is decoded together with the icons.
            Bitmap bzkdmap = BitmapFactory.decodeStream(bzkdBmp);
            Bitmap kemap = BitmapFactory.decodeStream(kebmp);
            Bitmap jimap = BitmapFactory.decodeStream(jibmp);
            // All streams are closed once decoding is done, before any bitmap is sent.
            receivebmp.close();
            senderbmp.close();
            paibmp.close();
            bzkdBmp.close();
            kebmp.close();
            jibmp.close();

            HPRTPrinterHelper.Expanded("450", "15", bzkdmap, 0);
            //打印logo
            if(isPrintLogo) {
                // The logo is decoded once and the same bitmap is drawn at two positions.
                InputStream logobmp = context.getResources().getAssets().open("logo_sto_print.png");
                Bitmap bitmap = BitmapFactory.decodeStream(logobmp);
                logobmp.close();
                HPRTPrinterHelper.Expanded("20", "10", bitmap, 0);
                HPRTPrinterHelper.Expanded("10", "1016", bitmap, 0);
            }
            HPRTPrinterHelper.Expanded("450", "15", bzkdmap, 0);
            // The sender icon is drawn at two positions and the receiver icon at three. Calls that
            // use the receiver icon pass 1 as the last argument, while the others pass 0.
            HPRTPrinterHelper.Expanded("20", "878", senderbitmap, 0);
            HPRTPrinterHelper.Expanded("20", "1205", senderbitmap, 0);
            HPRTPrinterHelper.Expanded("20", "282", receivebitmap, 1);
            HPRTPrinterHelper.Expanded("20", "798", receivebitmap, 1);
            HPRTPrinterHelper.Expanded("20", "1090", receivebitmap, 1);
            HPRTPrinterHelper.Expanded("543", "160", paibitmap, 0);
            HPRTPrinterHelper.Expanded("543", "705", kemap, 0);
            HPRTPrinterHelper.Expanded("543", "1060", jimap, 0);
            // Form and Print come after every text and bitmap command, so everything is printed as
            // one job.
            HPRTPrinterHelper.Form();

            HPRTPrinterHelper.Print();
            isConnected = true;
        } catch (Exception e) {
            Log.e("HPRTSDKSample", "Activity_Main --> PrintSampleReceipt " + e.getMessage());
        }
        return isConnected;
    }

    /**
     * 打印特定快递单（一联单）
     */
    public static boolean printOneUnited(Context context, PrintBean printBean, boolean isPrintLogo) {
        // Follows the same path as printNew, with several differences. It uses a different
        // template asset, appends the call count to the print time as "（第N次）" instead of to the
        // courier code, and loads only the receiver icon and the badge. When requested, it draws
        // the logo at a single position. The status check and two-line address rules are the same.
        HashMap<String, String> pum;
        try {
            int status = HPRTPrinterHelper.getstatus();
            Log.i("tag", "status:" + status);
            if (status == 2 || status == 6) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isConnected = false;

        String recAddress = printBean.getReceiverAddress();
        // The 39-character threshold and two-line cap match printNew. Example: 45 characters gives
        // width 29 and lines of 29/16, and a null address throws before the try.
        int recAddressLength = recAddress.length();
        int sendFontNum;
        String sendAddress1;
        String sendAddress2;
        int recFontNum = 19;
        if (39 <= recAddressLength) {
            recFontNum = 29;
        }
        String recAddress1;
        String recAddress2;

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


        String sendAddress = printBean.getSendAddress();
        int sendAddressLength = sendAddress.length();
        // The sender width is chosen independently. Example: 20 characters gives width 19 and
        // lines of 19/1.
        sendFontNum = (39 <= sendAddressLength) ? 29 : 19;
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
        try {
            pum = new HashMap<String, String>();
            // barcode
            pum.put("[barcode]", printBean.getWayBillNumber());
            //jibiao
            pum.put("[distributing]", printBean.getJbAddress());
            // receiver
            pum.put("[receiver_name]", printBean.getReceiveName());
            // receiver_phone
            pum.put("[receiver_phone]", printBean.getReceivePhoneNumber());
            pum.put("[receiver_address1]", recAddress1);
            pum.put("[receiver_address2]", recAddress2);
            pum.put("[sender_name]", printBean.getSendName());
            pum.put("[sender_phone]", printBean.getSendPhoneNumber());
            pum.put("[sender_address1]", sendAddress1);
            pum.put("[sender_address2]", sendAddress2);
            //print_currenttime
            pum.put("[print_currenttime]", printBean.getPrintTime()+"（第"+printBean.getPrintNumber()+"次）");
            //print_month_customer
            pum.put("[print_month_customer]", printBean.getMonthNumber());
            //goods_weight
            pum.put("[goods_weight]", printBean.getGoodsWeight());
            //kg
            pum.put("[kg]", printBean.getGoodsUnit());
            pum.put("[paytype]", printBean.getPayType());
            pum.put("[tran_fee]", printBean.getTranFee());
            pum.put("[order_date]", printBean.getOrderDate());

            pum.put("[goods_name]", printBean.getGoodsName());
            //print_assignman_code
            pum.put("[print_assignman_code]", printBean.getCourierNumber());

            // The third code is broken down as in printNew. Example: "A B C D" puts "A B C" in
            // [thirdcode] and "D" in [fourcode].
            String thirdCode = printBean.getThreeCode();
            String[] thirdCodes = thirdCode.split(" ");
            if(thirdCodes.length<4) {
                pum.put("[thirdcode]", printBean.getThreeCode());
                pum.put("[fourcode]", "");
                pum.put("[fourcode1]", "");
                pum.put("[fourcode2]", "");
            }else {
                pum.put("[thirdcode]", thirdCodes[0]+" "+thirdCodes[1]+" "+thirdCodes[2]);
                String fourCode = thirdCodes[3];
                if(fourCode.length()<=4) {
                    pum.put("[fourcode]", fourCode);
                    pum.put("[fourcode1]", "");
                    pum.put("[fourcode2]", "");
                }else {
                    pum.put("[fourcode]", "");
                    pum.put("[fourcode1]", fourCode.substring(0, 4));
                    pum.put("[fourcode2]", fourCode.substring(4, fourCode.length()));
                }
            }
            Log.i("tag","打印type:"+printBean.getProductType());
            // The alternate receiver lines come from the abroad info only for international items
            // that carry it. Their address is split at 38 characters with no cap on the second
            // line.
            if("国际件".equals(printBean.getProductType())&&printBean.getReceiverAbroadInfo()!=null){
                ReceiverAbroadPrintInfo receiverAbroadInfo = printBean.getReceiverAbroadInfo();

                pum.put("[receiver_name_third]", receiverAbroadInfo.getRealName());
                pum.put("[receiver_phone_third]", receiverAbroadInfo.getPhone());

                String recAddressEng = receiverAbroadInfo.getCountry()+" "+receiverAbroadInfo.getCity()+" "+receiverAbroadInfo.getAddress();
                int aEng = recAddressEng.length();
                String recAddress1Eng;
                String recAddress2Eng;
                int recFontNumEng = 38;
                if (aEng > recFontNumEng) {
                    recAddress1Eng = recAddressEng.substring(0, recFontNumEng);
                    recAddress2Eng = recAddressEng.substring(recFontNumEng, recAddressEng.length());
                } else {
                    recAddress1Eng = recAddressEng;
                    recAddress2Eng = "";
                }
                pum.put("[receiver_address1_third]", recAddress1Eng);
                pum.put("[receiver_address2_third]", recAddress2Eng);
            }else {
                pum.put("[receiver_name_third]", printBean.getReceiveName());
                pum.put("[receiver_phone_third]", printBean.getReceivePhoneNumber());
                pum.put("[receiver_address1_third]", recAddress1);
                pum.put("[receiver_address2_third]", recAddress2);
            }

            String payTpe = printBean.getPayType();
            InputStream bzkdBmp;
            // Badge choice and top fee line follow printNew's precedence: product type first, then
            // order source, then pay type.
            if("国际件".equals(printBean.getProductType())){
                if("特惠产品".equals(printBean.getFastProductType())){
                    bzkdBmp = context.getResources().getAssets().open("guojith.jpg");
                }else {
                    bzkdBmp = context.getResources().getAssets().open("guojibk.jpg");
                }

                pum.put("[print_printcode]","取件码:"+ printBean.getPieceCode());
                pum.put("[top_tran_fee]", "");
            }else
            if("生鲜".equals(printBean.getProductType())){
                pum.put("[print_printcode]","取件码:"+ printBean.getPieceCode());
                if("现付".equals(payTpe)){
                    bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
                    pum.put("[top_tran_fee]", "");
                }else if("月结".equals(payTpe)){
                    bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
                    pum.put("[top_tran_fee]", "");
                }else if("到付".equals(payTpe)){
                    bzkdBmp = context.getResources().getAssets().open("sxdf_small.jpg");
                    pum.put("[top_tran_fee]", "到付金额:" + printBean.getAmount());
                }else if("代收".equals(payTpe)){
                    bzkdBmp = context.getResources().getAssets().open("sxds_small.jpg");
                    pum.put("[top_tran_fee]", "代收金额:" + printBean.getAmount());
                }else {
                    bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
                    pum.put("[top_tran_fee]", "");
                }
            }else if("亚马逊".equals(printBean.getOrderSource())){
                bzkdBmp = context.getResources().getAssets().open("ymx.jpg");
                pum.put("[top_tran_fee]", "亚马逊原订单号");
                pum.put("[print_printcode]", printBean.getSourceId());
            }else {
                pum.put("[print_printcode]","取件码:"+ printBean.getPieceCode());
                if("现付".equals(payTpe)){
                    bzkdBmp = context.getResources().getAssets().open("biaozhun_hy.jpg");
                    pum.put("[top_tran_fee]", "");
                }else if("月结".equals(payTpe)){
                    bzkdBmp = context.getResources().getAssets().open("biaozhun_hy.jpg");
                    pum.put("[top_tran_fee]", "");
                }else if("到付".equals(payTpe)){
                    bzkdBmp = context.getResources().getAssets().open("daofu.jpg");
                    pum.put("[top_tran_fee]", "到付金额:" + printBean.getAmount());
                }else if("代收".equals(payTpe)){
                    bzkdBmp = context.getResources().getAssets().open("daishou.jpg");
                    pum.put("[top_tran_fee]", "代收金额:" + printBean.getAmount());
                }else {
                    bzkdBmp = context.getResources().getAssets().open("biaozhun_hy.jpg");
                    pum.put("[top_tran_fee]", "");
                }
            }
            Set<String> keySet = pum.keySet();
            Iterator<String> iterator = keySet.iterator();

            // Tokens are replaced in this template asset, which differs from printNew's.
            InputStream afis = context.getResources().getAssets().open("hy_one_sto.txt");
            String s = new String(InputStreamToByte(afis), "utf-8");
            while (iterator.hasNext()) {
                String next = iterator.next();
                s = s.replace(next, pum.get(next));
            }
            HPRTPrinterHelper.printText(s);

            // The receiver icon is the only fixed icon this layout loads.
            InputStream receivebmp = context.getResources().getAssets().open("receiver.jpg");

            Bitmap receivebitmap = BitmapFactory.decodeStream(receivebmp);
            Bitmap bzkdmap = BitmapFactory.decodeStream(bzkdBmp);
            receivebmp.close();
            bzkdBmp.close();
            // The badge is sent right after the text. The optional logo and the receiver icon
            // follow, before Form and Print.
            HPRTPrinterHelper.Expanded("450", "15", bzkdmap, 0);
            //打印logo
            if(isPrintLogo) {
                // The logo stream is closed as soon as it is decoded, and the logo is drawn at one
                // position only.
                InputStream logobmp = context.getResources().getAssets().open("logo_sto_print.png");
                Bitmap bitmap = BitmapFactory.decodeStream(logobmp);
                logobmp.close();
                HPRTPrinterHelper.Expanded("20", "10", bitmap, 0);
            }
            HPRTPrinterHelper.Expanded("450", "15", bzkdmap, 0);
            // The receiver icon is drawn once, and like printNew's receiver icon calls it passes 1
            // as the last argument.
            HPRTPrinterHelper.Expanded("20", "282", receivebitmap, 1);
            HPRTPrinterHelper.Form();

            // The flag becomes true only if Print returns. Any earlier exception leaves it false.
            HPRTPrinterHelper.Print();
            isConnected = true;
        } catch (Exception e) {
            Log.e("HPRTSDKSample", "Activity_Main --> PrintSampleReceipt " + e.getMessage());
        }
        return isConnected;
    }
}
