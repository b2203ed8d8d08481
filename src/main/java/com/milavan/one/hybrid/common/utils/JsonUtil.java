/*
 * Process-wide singleton that reads text files from the app's assets using the Context it was
 * first created with. It also offers a static check that a string parses as a JSON object with
 * fastjson.
 */
package com.milavan.one.hybrid.common.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class JsonUtil {

  private static JsonUtil mInstance;
  private Context mContext;

  /**
   * Only the first caller's Context is kept, and later contexts are ignored. The method is
   * synchronized, so two threads cannot each create an instance.
   */
  public synchronized static JsonUtil getInstance(Context context){
    if(mInstance == null){
      mInstance = new JsonUtil(context);
    }
    return mInstance;
  }

  private JsonUtil(Context context){
    mContext = context;
  }


  /**
   * 从asset路径下读取对应文件转String输出
   */
  public String getJsonFromAssetFile(String fileName) {
    try {
      InputStreamReader inputReader = new InputStreamReader( mContext.getAssets().open(fileName), "UTF-8" );
      BufferedReader bufReader = new BufferedReader(inputReader);
      String line = "";
      StringBuilder Result = new StringBuilder();
      // readLine strips line breaks, so lines are joined with nothing between them:
      // "{\n\"a\":1\n}" becomes "{\"a\":1}". On any error, null is returned.
      while ((line = bufReader.readLine()) != null)
        Result.append(line);

      bufReader.close();
      inputReader.close();

      return Result.toString();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Any exception from parseObject means false.
   */
  public static boolean isJsonFormat(String jsonStr){
    try {
      JSON.parseObject(jsonStr);
    } catch (Exception e) {
      return false;
    }
    return true;
  }
}
