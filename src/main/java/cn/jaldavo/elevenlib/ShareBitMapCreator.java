/*
 * Renders a share picture for a packet status. It inflates the share layout and chooses text
 * colours, money text, background drawable and a vertical-position row from the status. It then
 * sets the caption from RedPacketUtils and rasterises the view through ImageUtils.view2Bitmap.
 * Statuses are first mapped to an index 0–8, and the index then chooses the styling, so both
 * switches must be kept in step when a status is added. Vertical positions are stored against a
 * 1334-pixel-high reference image and scaled to the requested height.
 */
package cn.jaldavo.elevenlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldavo.elevenlib.utils.DateUtils;
import cn.jaldavo.elevenlib.utils.ImageUtils;

public class ShareBitMapCreator {

  /**
   * The y values in shareDimens were measured against this reference height.
   */
  private static int imgHeigth = 1334;//原始图高度
  private static int c_fd6146 = Color.parseColor("#FD6146");
  private static int c_fe5b48 = Color.parseColor("#fe5b48");

  // {head y, money y} on the original image height
  private static int[][] shareDimens = new int[][]{{496, 597}, {685, 785}, {591, 762}, {504, 0}};

  /**
   * @param context
   * @param width   图片宽
   * @param height  图片高
   * @param status  红包状态
   * @return
   */
  public static Bitmap getShareBitmap(Context context, int width, int height, String status, String head, String money, String date) {
    // Inflated with no parent; sizing and layout happen later in view2Bitmap.
    View view = LayoutInflater.from(context).inflate(R.layout.share_layout, null);
    // A null or empty date falls back to today's date formatted as MM月dd日.
    initShareView(view, height, status, head, money, TextUtils.isEmpty(date) ? DateUtils.getCurrentDate("MM月dd日") : date);
    // The result is rebuilt from a quality-30 JPEG, so it carries no transparency.
    return ImageUtils.view2Bitmap(view, width, height, 30);
  }

  private static void initShareView(View view, int height, String status, String head, String money, String date) {
    TextView mShareHead = view.findViewById(R.id.shareHead);
    TextView mShareMoney = view.findViewById(R.id.shareMoney);
    TextView mShareUnit = view.findViewById(R.id.shareUnit);
    LinearLayout llShareMoney = view.findViewById(R.id.shareMoney_ll);
    ImageView mShareImg = view.findViewById(R.id.shareImg);

    // Stays -1 for a status not listed, which makes the next switch return and leaves the layout's
    // default content.
    int index = -1;
    switch (status) {
      case RedPacketDialog.SEND_PROVINCE_DAY:
        index = 0;
        break;
      case RedPacketDialog.SEND_PROVINCE_20:
        index = 1;
        break;
      case RedPacketDialog.SEND_PROVINCE_CONTRY:
        index = 2;
        break;
      case RedPacketDialog.RECIVER_PROVINCE_DAY:
        index = 3;
        break;
      case RedPacketDialog.RECIVER_PROVINCE_20:
        index = 4;
        break;
      case RedPacketDialog.RECIVER_PROVINCE_CONTRY:
        index = 5;
        break;
      case RedPacketDialog.SCAN_DAY_OTHER:
        index = 6;
        break;
      case RedPacketDialog.RECIVER_SEND_TOP:
        index = 7;
        break;
      case RedPacketDialog.UNPLAY_DEFAULT_IMG:
        index = 8;
        break;
      default:
        break;
    }
    int[] relocation = null;
    switch (index) {
      case 0:
      case 1:
      case 2:
        mShareMoney.setTextColor(c_fd6146);
        mShareUnit.setTextColor(c_fd6146);
        mShareHead.setTextColor(c_fd6146);
        relocation = shareDimens[0];
        mShareMoney.setText(money);
        mShareImg.setImageResource(R.drawable.share_send);
        break;
      case 3:
      case 4:
      case 5:
        mShareMoney.setTextColor(c_fe5b48);
        mShareUnit.setTextColor(c_fe5b48);
        mShareHead.setTextColor(c_fe5b48);
        mShareMoney.setText(money);
        relocation = shareDimens[1];
        mShareImg.setImageResource(R.drawable.share_reciver);
        break;
      case 6:
        mShareMoney.setTextColor(c_fe5b48);
        mShareUnit.setTextColor(c_fe5b48);
        mShareHead.setTextColor(c_fe5b48);
        mShareMoney.setText(money);
        relocation = shareDimens[2];
        mShareImg.setImageResource(R.drawable.share_shenzisongfu);
        break;
      // This status shows only the head. Row 3 has a money y of 0, so the emptied money row moves
      // to the top.
      case 7:
        mShareHead.setTextColor(c_fe5b48);
        mShareMoney.setText("");
        mShareUnit.setText("");
        relocation = shareDimens[3];
        mShareImg.setImageResource(R.drawable.share_shengxintianxia);
        break;
      // No colours are set here, so the layout's own colours remain.
      case 8:
        mShareMoney.setText("");
        mShareUnit.setText("");
        relocation = shareDimens[0];
        mShareImg.setImageResource(R.drawable.unplay_default_img);
        break;
      default:
        return;
    }


    // The status is passed on so the caption follows the same case split. For a status that has no
    // case in buildShareContent, setText receives null and the head shows no text.
    mShareHead.setText(RedPacketUtils.buildShareContent(status, "", "", date, head));

    // Multiplication and division run in int before the float conversion, so the result is
    // truncated: a y of 496 at height 1000 gives 496000/1334 = 371.
    float headY = relocation[0] * height / imgHeigth;
    float moneyY = relocation[1] * height / imgHeigth;
    mShareHead.setY(headY);
    llShareMoney.setY(moneyY);
  }
}
