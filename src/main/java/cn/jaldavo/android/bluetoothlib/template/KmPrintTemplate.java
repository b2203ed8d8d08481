/*
 * Fills label templates stored as app assets with waybill or user data and sends them, with
 * bitmaps, to the printer through the static KMPrinterHelper API. Each print method builds a
 * HashMap from placeholder strings to values and splits long addresses into fixed-width lines. It
 * then loads a template asset as UTF-8 through inputStreamToByte and replaces every occurrence of
 * each placeholder with its value. The filled text goes to printText, images are placed with
 * Expanded, and Form and Print are called last in that order. The methods keep no state between
 * calls, and each reports success as a boolean.
 */
package cn.jaldavo.android.bluetoothlib.template;

import KMAndroidSDK.KMPrinterHelper;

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
 * Only static methods; nothing is kept between calls, so every call rebuilds its map and reloads
 * its template and images from assets.
 */
public class KmPrintTemplate {

	/**
	 *
	 * @param context
	 * @param printInfo
	 * @return
	 */
	public static boolean print(Context context, PrintBean printInfo, boolean isPrintLogo) {
		// Fills STO.txt, prints it, optionally draws the logo twice, and returns true only when
		// every step up to Print ran without throwing. Any exception, such as a null address or a
		// null replacement value, is caught and yields false. Unlike the other PrintBean methods,
		// it does not query the printer status first.
		boolean flag = false;
		try {
			HashMap<String, String> pum = new HashMap<String, String>();

			// Most text fields fall back to a single space when StringUtils.isEmpty reports them
			// empty, so the token is still replaced. Phone and date have no fallback: a null there
			// makes String.replace throw later, and the method returns false.
			pum.put("[barcode]", StringUtils.isEmpty(printInfo.getWayBillNumber()) ? " " : printInfo.getWayBillNumber());
			pum.put("[type]", StringUtils.isEmpty(printInfo.getThreeCode()) ? " " : printInfo.getThreeCode());
			pum.put("[distributing]", StringUtils.isEmpty(printInfo.getJbAddress()) ? " " : printInfo.getJbAddress());
			pum.put("[receiver_name]", StringUtils.isEmpty(printInfo.getReceiveName()) ? " " : printInfo.getReceiveName());
			pum.put("[receiver_phone]", printInfo.getReceivePhoneNumber());
			pum.put("[number]", StringUtils.isEmpty(printInfo.getCourierNumber()) ? " " : printInfo.getCourierNumber());
			pum.put("[code]", StringUtils.isEmpty(printInfo.getPieceCode()) ? " " : printInfo.getPieceCode());
			pum.put("[date]", printInfo.getPrintTime());
			// The monthly-account field falls back to 无 rather than a space.
			pum.put("[Monthly]", StringUtils.isEmpty(printInfo.getMonthNumber()) ? "无" : printInfo.getMonthNumber());
			pum.put("[Goods]", StringUtils.isEmpty(printInfo.getGoodsName()) ? " " : printInfo.getGoodsName());
			// The unit is appended only to a non-empty weight, so 2.5 becomes 2.5KG.
			pum.put("[weight]", StringUtils.isEmpty(printInfo.getGoodsWeight()) ? " " : printInfo.getGoodsWeight() + "KG");
			// A non-empty pay type gets the fee and 元 appended unless it equals 月结. For example,
			// 现付 with fee 12 gives 现付12元, while 月结 stays 月结. A null fee is concatenated as the
			// text null.
			pum.put("[payType]", StringUtils.isEmpty(printInfo.getPayType()) ? " " : printInfo.getPayType() + ("月结".equals(printInfo.getPayType()) ? "" : printInfo.getTranFee() + "元"));
			// Only the exact string 0 selects the 否/未实名 pair. An empty or missing flag becomes a
			// space here and so takes the 是/已实名 branch.
			String istrue = StringUtils.isEmpty(printInfo.getIsAuth()) ? " " : printInfo.getIsAuth();
			if ("0".equals(istrue)) {
				pum.put("[Realname]", "否");
				pum.put("[Realname2]", "未实名");
			} else {
				pum.put("[Realname]", "是");
				pum.put("[Realname2]", "已实名");
			}
			String str1 = "";
			String str2 = "";
			String str3 = "";
			String str4 = "";
			// A null receiver address throws on length() and ends in false.
			String receiver_address = printInfo.getReceiverAddress();
			int recLength = receiver_address.length();
			// num is the characters per line for the three-line receiver layout and stays set for
			// the sender block. Over 36 characters switches to 28 per line with font value 55;
			// otherwise it is 18 per line with 24.
			int num = 18;
			if (recLength > 36) {
				num = 28;
				pum.put("[fontsize1]", "55");
			} else {
				pum.put("[fontsize1]", "24");
			}

			// Example with 60 characters: num is 28 and str1 takes 0-28. The remaining 32
			// characters are longer than 28, so str2 takes 28-56 and str3 takes 56-60. There is no
			// fourth receiver line, so str3 holds everything past 2*num.
			if (receiver_address.length() > num) {
				str1 = receiver_address.substring(0, num);
				str2 = receiver_address.substring(num, receiver_address.length());
				if (str2.length() > num) {
					str2 = receiver_address.substring(num, num * 2);
					str3 = receiver_address.substring(num * 2, receiver_address.length());
				}
			} else {
				str1 = receiver_address;
			}
			pum.put("[receiver_address1]", str1);
			pum.put("[receiver_address2]", str2);
			pum.put("[receiver_address3]", str3);

			String sender_address = printInfo.getSendAddress();
			int sendLength = sender_address.length();
			// 寄件地址较短时沿用收件地址的每行字数
			if (sendLength > 36) {
				num = 28;
				pum.put("[fontsize2]", "55");
			} else {
				pum.put("[fontsize2]", "24");
			}
			// str2 and str3 are reused for the sender lines, and str4 is first assigned here.
			// Example: a 20-character receiver left num at 18, so a 30-character sender splits
			// into 0-18 and 18-30 while fontsize2 stays 24.
			if (sender_address.length() > num) {
				str2 = sender_address.substring(0, num);
				str3 = sender_address.substring(num, sender_address.length());
				if (str3.length() > num) {
					str3 = sender_address.substring(num, num * 2);
					str4 = sender_address.substring(num * 2, sender_address.length());
				}
			} else {
				str2 = sender_address;
				// Clearing str3 matters because it may still hold the receiver's third line. str4
				// needs no reset since only this block writes it.
				str3 = "";
			}
			pum.put("[sender_name]", StringUtils.isEmpty(printInfo.getSendName()) ? " " : printInfo.getSendName());
			pum.put("[sender_phone]", printInfo.getSendPhoneNumber());
			pum.put("[sender_address1]", str2);
			pum.put("[sender_address2]", str3);
			pum.put("[sender_address3]", str4);

			String receiver_address1_1 = "";
			String receiver_address1_2 = "";
			String receiver_address1_3 = "";
			String receiver_address1_4 = "";
			String receiver_address1_5 = "";

			if (receiver_address.length() > 13) {
				receiver_address1_1 = receiver_address.substring(0, 13);
				receiver_address1_2 = receiver_address.substring(13, receiver_address.length());
				if (receiver_address1_2.length() > 13) {
					String rest = receiver_address1_2;
					receiver_address1_2 = rest.substring(0, 13);
					receiver_address1_3 = rest.substring(13, rest.length());
					if (receiver_address1_3.length() > 13) {
						receiver_address1_3 = rest.substring(13, 26);
						receiver_address1_4 = rest.substring(26, rest.length());
					}
					if (receiver_address1_4.length() > 13) {
						receiver_address1_4 = rest.substring(26, 39);
						receiver_address1_5 = rest.substring(39, rest.length());
					}
				}
			} else {
				receiver_address1_1 = receiver_address;
			}
			pum.put("[receiver_address1_1]", receiver_address1_1);
			pum.put("[receiver_address1_2]", receiver_address1_2);
			pum.put("[receiver_address1_3]", receiver_address1_3);
			pum.put("[receiver_address1_4]", receiver_address1_4);
			pum.put("[receiver_address1_5]", receiver_address1_5);

			String sender_address1_1 = "";
			String sender_address1_2 = "";
			String sender_address1_3 = "";
			String sender_address1_4 = "";
			String sender_address1_5 = "";

			if (sender_address.length() > 13) {
				sender_address1_1 = sender_address.substring(0, 13);
				sender_address1_2 = sender_address.substring(13, sender_address.length());
				if (sender_address1_2.length() > 13) {
					String rest = sender_address1_2;
					sender_address1_2 = rest.substring(0, 13);
					sender_address1_3 = rest.substring(13, rest.length());
					if (sender_address1_3.length() > 13) {
						sender_address1_3 = rest.substring(13, 26);
						sender_address1_4 = rest.substring(26, rest.length());
					}
					if (sender_address1_4.length() > 13) {
						sender_address1_4 = rest.substring(26, 39);
						sender_address1_5 = rest.substring(39, rest.length());
					}
				}
			} else {
				sender_address1_1 = sender_address;
			}

			pum.put("[sender_address1_1]", sender_address1_1);
			pum.put("[sender_address1_2]", sender_address1_2);
			pum.put("[sender_address1_3]", sender_address1_3);
			pum.put("[sender_address1_4]", sender_address1_4);
			pum.put("[sender_address1_5]", sender_address1_5);


			Set<String> keySet = pum.keySet();

			// HashMap iteration order is unspecified, so tokens are replaced in arbitrary order.
			// This only matters if a value contains another token's text, which may or may not
			// then be replaced.
			Iterator<String> key = keySet.iterator();

			// If inputStreamToByte returns null, the String constructor throws and the method
			// returns false.
			InputStream ins3 = context.getResources().getAssets().open("STO.txt");

			String strTemp = new String(inputStreamToByte(ins3), "utf-8");
			ins3.close();

			while (key.hasNext()) {
				String keys = key.next();

				// String.replace is literal, so bracket characters need no escaping and every
				// occurrence of the token is replaced.
				strTemp = strTemp.replace(keys, pum.get(keys));
			}

			// 打印模板内容
			KMPrinterHelper.printText(strTemp);

			// The logo is decoded even when isPrintLogo is false; when enabled, the same bitmap is
			// passed with arguments 10,15 and then 10,1016.
			InputStream inbmp = context.getResources().getAssets().open("logo_sto_print.png");
			Bitmap bitmap = BitmapFactory.decodeStream(inbmp);
			inbmp.close();
			if (isPrintLogo) {
				KMPrinterHelper.Expanded("10", "15", bitmap, (byte) (0));
				KMPrinterHelper.Expanded("10", "1016", bitmap, (byte) (0));
			}
			// Form and Print come after all text and image calls. flag becomes true only if both
			// return without throwing.
			KMPrinterHelper.Form();
			KMPrinterHelper.Print();
			flag = true;
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}


	/**
	 * 流转成数组
	 *
	 * @param is
	 * @return
	 */
	public static byte[] inputStreamToByte(InputStream is) {
		// Copies the stream one byte at a time until read returns -1; an empty stream gives an
		// empty array. The stream is not closed here, so callers close it. Any exception is
		// printed and null is returned instead of rethrown.
		try {
			ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
			int ch;
			while ((ch = is.read()) != -1) {
				bytestream.write(ch);
			}
			byte imgdata[] = bytestream.toByteArray();
			bytestream.close();
			return imgdata;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * 打印命令
	 *
	 * @param context
	 * @return
	 */
	public static boolean printQrCode(Context context, UserPrintBean printInfo, Bitmap Qrbitmap) {
		// Prints km_erweima.txt with user details and places the supplied bitmap. A status of 2 or
		// 6 from getstatus returns false before any asset is read. If getstatus itself throws, the
		// trace is printed and printing goes ahead.
		try {
			try {
				int status = KMPrinterHelper.getstatus();
				if (status == 2 || status == 6) {
					return false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			HashMap<String, String> pum = new HashMap<String, String>();
			// Keys here carry no brackets, so every occurrence of the plain words userName,
			// userCode, remark and topTitle in the template is replaced. Type 0 shows user name
			// and code with a fixed remark. Any other type shows name plus phone number and the
			// company name with an empty remark.
			if (printInfo.getType() == 0) {
				pum.put("userName", printInfo.getUserName());
				pum.put("userCode", printInfo.getUserCode());
				pum.put("remark", "散客扫码即下单");
			} else {
				pum.put("userName", printInfo.getUserName() + " " + printInfo.getPhoneNumber());
				pum.put("userCode", printInfo.getCompanyName());
				pum.put("remark", "");
			}
			pum.put("topTitle", printInfo.getTopTitle());

			Set<String> keySet = pum.keySet();

			Iterator<String> key = keySet.iterator();

			InputStream ins3 = context.getResources().getAssets().open("km_erweima.txt");

			String strTemp = new String(inputStreamToByte(ins3), "utf-8");
			ins3.close();

			while (key.hasNext()) {
				String keys = key.next();
				strTemp = strTemp.replace(keys, pum.get(keys));
			}

			// 打印模板内容
			KMPrinterHelper.printText(strTemp);
			// The bitmap is passed once with arguments 80,160 after the text.
			KMPrinterHelper.Expanded("80", "160", Qrbitmap, (byte) (0));
			KMPrinterHelper.Form();
			KMPrinterHelper.Print();
			return true;
		} catch (Exception e) {
			// Failures are logged with their message only and fall through to false.
			Log.e("HPRTSDKSample", "Activity_Main --> STexpress " + e.getMessage());
		}
		return false;
	}



	/**
	 * 打印命令
	 *
	 * @param context
	 * @return
	 */
	public static boolean printNew(Context context, PrintBean printInfo, boolean isPrintLogo) {
		// Fills km_new.txt with a background image chosen by product type, order source and pay
		// type, and returns true only if the main try completes. Status 2 or 6 returns false at
		// once; a status query that throws is only printed.
		try {
			int status = KMPrinterHelper.getstatus();
			Log.i("tag", "status:" + status);
			if (status == 2 || status == 6) {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		String recAddress1;
		String recAddress2;
		// Address splitting runs outside the main try, so a null receiver or sender address throws
		// out of the method instead of returning false.
		String recAddress = printInfo.getReceiverAddress();
		int recLength = recAddress.length();
		int recFontNum;
		// At 39 characters or more the line width is 29 instead of 19, so two lines hold up to 58
		// characters.
		if (39 <= recLength) {
			recFontNum = 29;
		} else {
			recFontNum = 19;
		}
		// Example: 70 characters uses 29 per line, giving 0-29 and 29-58, and the last 12
		// characters are not printed. 30 characters uses 19, giving 0-19 and 19-30. 15 characters
		// stays whole on line one.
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

		String sendAddress1;
		String sendAddress2;
		String sendAddress = printInfo.getSendAddress();
		// The sender width is chosen from the sender length alone, independent of the receiver.
		int sendLength = sendAddress.length();
		int sendFontNum;
		if (39 <= sendLength) {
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
		try {
			HashMap<String, String> pum = new HashMap<String, String>();
			// There are no empty-value fallbacks here. A null from any getter makes the
			// replacement step throw, which is caught and gives false.
			pum.put("[barcode]", printInfo.getWayBillNumber());
			pum.put("[distributing]", printInfo.getJbAddress());
			pum.put("[receiver_name]", printInfo.getReceiveName());
			pum.put("[receiver_phone]", printInfo.getReceivePhoneNumber());
			pum.put("[receiver_address1]", recAddress1);
			pum.put("[receiver_address2]", recAddress2);
			pum.put("[sender_name]", printInfo.getSendName());
			pum.put("[sender_phone]", printInfo.getSendPhoneNumber());
			pum.put("[sender_address1]", sendAddress1);
			pum.put("[sender_address2]", sendAddress2);
			pum.put("[print_currenttime]", printInfo.getPrintTime());
			pum.put("[print_month_customer]", printInfo.getMonthNumber());
			pum.put("[goods_weight]", printInfo.getGoodsWeight());
			pum.put("[kg]", printInfo.getGoodsUnit());
			pum.put("[paytype]", printInfo.getPayType());
			pum.put("[tran_fee]", printInfo.getTranFee());
			pum.put("[order_date]", printInfo.getOrderDate());
			pum.put("[goods_name]", printInfo.getGoodsName());
			String threeCode = printInfo.getThreeCode();
			// The code is split on single spaces, so doubled spaces produce empty parts. With A B
			// C 123456, thirdcode becomes A B C and the fourth part, longer than 4, splits into
			// 1234 and 56. Parts after the fourth are not used. Unused slots are set empty so
			// their tokens disappear from the template.
			String[] split = threeCode.split(" ");
			if (split.length < 4) {
				pum.put("[thirdcode]", printInfo.getThreeCode());
				pum.put("[fourcode]", "");
				pum.put("[fourcode1]", "");
				pum.put("[fourcode2]", "");
			} else {
				pum.put("[thirdcode]", split[0] + " " + split[1] + " " + split[2]);
				String s = split[3];
				if (s.length() <= 4) {
					pum.put("[fourcode]", s);
					pum.put("[fourcode1]", "");
					pum.put("[fourcode2]", "");
				} else {
					pum.put("[fourcode]", "");
					pum.put("[fourcode1]", s.substring(0, 4));
					pum.put("[fourcode2]", s.substring(4, s.length()));
				}
			}
			// Courier number and print count share one token: courier 1001 with count 2 gives 1001
			// 第2次打印.
			pum.put("[print_assignman_code]", printInfo.getCourierNumber() + " " + "第" + printInfo.getPrintNumber() + "次打印");

			// Every branch below opens exactly one background asset into bzkdBmp and sets both
			// [top_tran_fee] and [print_printcode], so those tokens are always replaced.
			InputStream bzkdBmp;
			//国际件
			if ("国际件".equals(printInfo.getProductType())) {
				//如果是国际件
				if (printInfo.getReceiverAbroadInfo() != null) {
					//如果有国际件信息
					ReceiverAbroadPrintInfo abroadInfo = printInfo.getReceiverAbroadInfo();
					// The third receiver block uses the separate abroad contact, and its address
					// joins country, city and address with single spaces.
					pum.put("[receiver_name_third]", abroadInfo.getRealName());
					pum.put("[receiver_phone_third]", abroadInfo.getPhone());

					String recAddressEng = abroadInfo.getCountry() + " " + abroadInfo.getCity()
						+ " " + abroadInfo.getAddress();
					String recAddress1Eng;
					String recAddress2Eng;
					int aEng = recAddressEng.length();
					int recFontNumEng = 38;
					// Fixed 38 characters per line: a 50-character string gives 0-38 and 38-50,
					// and anything longer stays whole on line two.
					if (aEng > recFontNumEng) {
						recAddress1Eng = recAddressEng.substring(0, recFontNumEng);
						recAddress2Eng = recAddressEng.substring(recFontNumEng, recAddressEng.length());
					} else {
						recAddress1Eng = recAddressEng;
						recAddress2Eng = "";
					}
					pum.put("[receiver_address1_third]", recAddress1Eng);
					pum.put("[receiver_address2_third]", recAddress2Eng);
				} else {
					//没有国际件信息
					pum.put("[receiver_name_third]", printInfo.getReceiveName());
					pum.put("[receiver_phone_third]", printInfo.getReceivePhoneNumber());
					pum.put("[receiver_address1_third]", recAddress1);
					pum.put("[receiver_address2_third]", recAddress2);
				}
				//去获取背景图片
				if ("特惠产品".equals(printInfo.getFastProductType())) {
					//如果是特惠产品
					bzkdBmp = context.getResources().getAssets().open("guojith.jpg");
				} else {
					//非特惠
					bzkdBmp = context.getResources().getAssets().open("guojibk.jpg");
				}
				//取件码
				pum.put("[print_printcode]", "取件码:" + printInfo.getPieceCode());
				//顶部金额留空
				pum.put("[top_tran_fee]", "");
			} else {
				//常规件
				pum.put("[receiver_name_third]", printInfo.getReceiveName());
				// For non-international items, the third block always repeats the domestic
				// receiver.
				pum.put("[receiver_phone_third]", printInfo.getReceivePhoneNumber());
				pum.put("[receiver_address1_third]", recAddress1);
				pum.put("[receiver_address2_third]", recAddress2);

				String payTpe = printInfo.getPayType();
				//去获取背景图片
				if ("生鲜".equals(printInfo.getProductType())) {
					//如果是生鲜
					//去取件码
					pum.put("[print_printcode]", "取件码:" + printInfo.getPieceCode());
					// For fresh items, 现付, 月结 and unknown pay types share shenxian_small.jpg with
					// an empty header. 到付 and 代收 each get their own image and a header built from
					// getAmount.
					if ("现付".equals(payTpe)) {
						bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
						pum.put("[top_tran_fee]", "");
					} else if ("月结".equals(payTpe)) {
						bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
						pum.put("[top_tran_fee]", "");
					} else if ("到付".equals(payTpe)) {
						bzkdBmp = context.getResources().getAssets().open("sxdf_small.jpg");
						pum.put("[top_tran_fee]", "到付金额:" + printInfo.getAmount());
					} else if ("代收".equals(payTpe)) {
						bzkdBmp = context.getResources().getAssets().open("sxds_small.jpg");
						pum.put("[top_tran_fee]", "代收金额:" + printInfo.getAmount());
					} else {
						bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
						pum.put("[top_tran_fee]", "");
					}
				} else if ("亚马逊".equals(printInfo.getOrderSource())) {
					// The order-source check applies only to non-fresh items, so a fresh product
					// type wins when both match. This branch puts the source id in the print-code
					// slot instead of a pickup code.
					bzkdBmp = context.getResources().getAssets().open("ymx.jpg");
					pum.put("[top_tran_fee]", "亚马逊原订单号");
					pum.put("[print_printcode]", printInfo.getSourceId());
				} else {
					//标准汇运件
					//去取件码
					pum.put("[print_printcode]", "取件码:" + printInfo.getPieceCode());
					// Standard items follow the fresh pattern with biaozhun_hy.jpg as the default
					// and daofu.jpg or daishou.jpg for the two amount-bearing pay types.
					if ("现付".equals(payTpe)) {
						bzkdBmp = context.getResources().getAssets().open("biaozhun_hy.jpg");
						pum.put("[top_tran_fee]", "");
					} else if ("月结".equals(payTpe)) {
						bzkdBmp = context.getResources().getAssets().open("biaozhun_hy.jpg");
						pum.put("[top_tran_fee]", "");
					} else if ("到付".equals(payTpe)) {
						bzkdBmp = context.getResources().getAssets().open("daofu.jpg");
						pum.put("[top_tran_fee]", "到付金额:" + printInfo.getAmount());
					} else if ("代收".equals(payTpe)) {
						bzkdBmp = context.getResources().getAssets().open("daishou.jpg");
						pum.put("[top_tran_fee]", "代收金额:" + printInfo.getAmount());
					} else {
						bzkdBmp = context.getResources().getAssets().open("biaozhun_hy.jpg");
						pum.put("[top_tran_fee]", "");
					}
				}
			}


			Set<String> keySet = pum.keySet();

			Iterator<String> key = keySet.iterator();

			// The template is read only after the map is complete. The background stream stays
			// open until it is decoded below.
			InputStream ins3 = context.getResources().getAssets().open("km_new.txt");

			String strTemp = new String(inputStreamToByte(ins3), "utf-8");
			ins3.close();

			while (key.hasNext()) {
				String keys = key.next();

				strTemp = strTemp.replace(keys, pum.get(keys));
			}

			// 打印模板内容
			KMPrinterHelper.printText(strTemp);

			// The logo is decoded regardless of isPrintLogo.
			InputStream inbmp = context.getResources().getAssets().open("logo_sto_print.png");
			Bitmap bitmap = BitmapFactory.decodeStream(inbmp);
			inbmp.close();

			// The background bitmap is passed with arguments 432,20 both before and after the
			// optional logo calls.
			Bitmap bzkdmap = BitmapFactory.decodeStream(bzkdBmp);
			bzkdBmp.close();
			KMPrinterHelper.Expanded("432", "20", bzkdmap, (byte) 0);
			if (isPrintLogo) {
				KMPrinterHelper.Expanded("10", "15", bitmap, (byte) (0));
				KMPrinterHelper.Expanded("10", "1016", bitmap, (byte) (0));
			}
			KMPrinterHelper.Expanded("432", "20", bzkdmap, (byte) 0);

			// Form then Print, and true is returned only if no earlier step threw.
			KMPrinterHelper.Form();
			KMPrinterHelper.Print();

			return true;

		} catch (IOException e) {
			// Both catch blocks only print the trace and fall through to false.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


	/**
	 * 一联式打印接口
	 *
	 * @param context
	 * @param printInfo
	 * @param isPrintLogo
	 * @return
	 */
	public static boolean printOneUnited(Context context, PrintBean printInfo, boolean isPrintLogo) {

		// Single-part variant filling km_one_sto.txt. It uses the same status guard, address
		// widths and background selection as printNew, but appends the print count to the time and
		// gives the courier code alone. It sets no third receiver block and makes at most one logo
		// call.
		try {
			int status = KMPrinterHelper.getstatus();
			Log.i("tag", "status:" + status);
			if (status == 2 || status == 6) {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		String recAddress1;
		String recAddress2;
		String recAddress = printInfo.getReceiverAddress();
		int recLength = recAddress.length();
		int recFontNum;
		if (39 <= recLength) {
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

		String sendAddress1;
		String sendAddress2;
		String sendAddress = printInfo.getSendAddress();
		int sendLength = sendAddress.length();
		int sendFontNum;
		if (39 <= sendLength) {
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
		try {
			HashMap<String, String> pum = new HashMap<String, String>();
			pum.put("[barcode]", printInfo.getWayBillNumber());
			pum.put("[distributing]", printInfo.getJbAddress());
			pum.put("[receiver_name]", printInfo.getReceiveName());
			pum.put("[receiver_phone]", printInfo.getReceivePhoneNumber());
			pum.put("[receiver_address1]", recAddress1);
			pum.put("[receiver_address2]", recAddress2);
			pum.put("[sender_name]", printInfo.getSendName());
			pum.put("[sender_phone]", printInfo.getSendPhoneNumber());
			pum.put("[sender_address1]", sendAddress1);
			pum.put("[sender_address2]", sendAddress2);
			// Example: time 10:00 and count 3 give 10:00（第3次）.
			pum.put("[print_currenttime]", printInfo.getPrintTime() + "（第" + printInfo.getPrintNumber() + "次）");
			pum.put("[print_month_customer]", printInfo.getMonthNumber());
			pum.put("[goods_weight]", printInfo.getGoodsWeight());
			pum.put("[kg]", printInfo.getGoodsUnit());
			pum.put("[paytype]", printInfo.getPayType());
			pum.put("[tran_fee]", printInfo.getTranFee());
			pum.put("[order_date]", printInfo.getOrderDate());
			pum.put("[goods_name]", printInfo.getGoodsName());
			pum.put("[print_assignman_code]", printInfo.getCourierNumber());

			// Unlike printNew, fourcode1 and fourcode2 get a single space when unused. fourcode is
			// empty when there are fewer than four parts but a space when the fourth part is
			// split.
			String threeCode = printInfo.getThreeCode();
			String[] split = threeCode.split(" ");
			if (split.length < 4) {
				pum.put("[thirdcode]", printInfo.getThreeCode());
				pum.put("[fourcode]", "");
				pum.put("[fourcode1]", " ");
				pum.put("[fourcode2]", " ");
			} else {
				pum.put("[thirdcode]", split[0] + " " + split[1] + " " + split[2]);
				String s = split[3];
				if (s.length() <= 4) {
					pum.put("[fourcode]", s);
					pum.put("[fourcode1]", " ");
					pum.put("[fourcode2]", " ");
				} else {
					pum.put("[fourcode]", " ");
					pum.put("[fourcode1]", s.substring(0, 4));
					pum.put("[fourcode2]", s.substring(4, s.length()));
				}
			}

			// Background and header selection match printNew, but no [receiver_*_third] tokens are
			// set, so any in km_one_sto.txt stay unreplaced.
			InputStream bzkdBmp;
			//国际件
			if ("国际件".equals(printInfo.getProductType())) {
				//如果是国际件
				//去获取背景图片
				if ("特惠产品".equals(printInfo.getFastProductType())) {
					//如果是特惠产品
					bzkdBmp = context.getResources().getAssets().open("guojith.jpg");
				} else {
					//非特惠
					bzkdBmp = context.getResources().getAssets().open("guojibk.jpg");
				}
				//取件码
				pum.put("[print_printcode]", "取件码:" + printInfo.getPieceCode());
				//顶部金额留空
				pum.put("[top_tran_fee]", "");
			} else {
				//常规件
				String payTpe = printInfo.getPayType();
				//去获取背景图片
				if ("生鲜".equals(printInfo.getProductType())) {
					//如果是生鲜
					//去取件码
					pum.put("[print_printcode]", "取件码:" + printInfo.getPieceCode());
					if ("现付".equals(payTpe)) {
						bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
						pum.put("[top_tran_fee]", "");
					} else if ("月结".equals(payTpe)) {
						bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
						pum.put("[top_tran_fee]", "");
					} else if ("到付".equals(payTpe)) {
						bzkdBmp = context.getResources().getAssets().open("sxdf_small.jpg");
						pum.put("[top_tran_fee]", "到付金额:" + printInfo.getAmount());
					} else if ("代收".equals(payTpe)) {
						bzkdBmp = context.getResources().getAssets().open("sxds_small.jpg");
						pum.put("[top_tran_fee]", "代收金额:" + printInfo.getAmount());
					} else {
						bzkdBmp = context.getResources().getAssets().open("shenxian_small.jpg");
						pum.put("[top_tran_fee]", "");
					}
				} else if ("亚马逊".equals(printInfo.getOrderSource())) {
					bzkdBmp = context.getResources().getAssets().open("ymx.jpg");
					pum.put("[top_tran_fee]", "亚马逊原订单号");
					pum.put("[print_printcode]", printInfo.getSourceId());
				} else {
					//标准汇运件
					//去取件码
					pum.put("[print_printcode]", "取件码:" + printInfo.getPieceCode());
					if ("现付".equals(payTpe)) {
						bzkdBmp = context.getResources().getAssets().open("biaozhun_hy.jpg");
						pum.put("[top_tran_fee]", "");
					} else if ("月结".equals(payTpe)) {
						bzkdBmp = context.getResources().getAssets().open("biaozhun_hy.jpg");
						pum.put("[top_tran_fee]", "");
					} else if ("到付".equals(payTpe)) {
						bzkdBmp = context.getResources().getAssets().open("daofu.jpg");
						pum.put("[top_tran_fee]", "到付金额:" + printInfo.getAmount());
					} else if ("代收".equals(payTpe)) {
						bzkdBmp = context.getResources().getAssets().open("daishou.jpg");
						pum.put("[top_tran_fee]", "代收金额:" + printInfo.getAmount());
					} else {
						bzkdBmp = context.getResources().getAssets().open("biaozhun_hy.jpg");
						pum.put("[top_tran_fee]", "");
					}
				}
			}
			Set<String> keySet = pum.keySet();

			Iterator<String> key = keySet.iterator();

			InputStream ins3 = context.getResources().getAssets().open("km_one_sto.txt");
			String strTemp = new String(inputStreamToByte(ins3), "utf-8");
			ins3.close();

			while (key.hasNext()) {
				String keys = key.next();

				strTemp = strTemp.replace(keys, pum.get(keys));
			}

			// 打印模板内容
			KMPrinterHelper.printText(strTemp);

			InputStream inbmp = context.getResources().getAssets().open("logo_sto_print.png");
			Bitmap bitmap = BitmapFactory.decodeStream(inbmp);
			inbmp.close();

			Bitmap bzkdmap = BitmapFactory.decodeStream(bzkdBmp);
			bzkdBmp.close();
			// Background arguments use 10 instead of 20, and the single optional logo call uses
			// 10,10.
			KMPrinterHelper.Expanded("432", "10", bzkdmap, (byte) 0);
			if (isPrintLogo) {
				KMPrinterHelper.Expanded("10", "10", bitmap, (byte) (0));
			}
			KMPrinterHelper.Expanded("432", "10", bzkdmap, (byte) 0);

			KMPrinterHelper.Form();
			KMPrinterHelper.Print();

			return true;

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


}
