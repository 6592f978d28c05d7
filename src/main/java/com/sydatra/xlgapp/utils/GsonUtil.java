/*
 * JSON helpers built on Gson. fromJson deserializes with a lenient reader for boxed Long values:
 * it accepts plain numbers, [hours, minutes] pairs, numeric strings and date strings in three
 * patterns, and falls back to 0 when none fit. The rest are pretty-printing, the date and number
 * parsers that the Long reader uses, and a round trip of a PersonInfoBean list to and from a
 * string.
 */
package com.sydatra.xlgapp.utils;

import com.sydatra.xlgapp.emodels.bean.PersonInfoBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GsonUtil {

    public static final String FORMAT_YYYYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YYYYMMDD = "yyyy-MM-dd";
    public static final String FORMAT_YYYYMM = "yyyy-MM";

 /**
 *
 * 需要把变量定义如下:
 * Type type = new TypeToken<List<LiveRoom>>(){}.getType();
 * 然后改变上面的List 和 LiveRoom即可
 *
 */
 public static <T> T fromJson(String json, Type typeOfT) {
     return new GsonBuilder().
             registerTypeAdapter(Long.class, new JsonDeserializer<Long>() {
                 @Override
                 public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                     try {
                         return json.getAsJsonPrimitive().getAsLong();
                     } catch (Exception e) {
                     }
                     try {
                         JsonArray jsonArray = json.getAsJsonArray();
                         List<Integer> dateArray = Lists.newArrayList();
                         for (JsonElement jsonE : jsonArray) {
                             dateArray.add(jsonE.getAsInt());
                         }
                         if (dateArray.size() == 2) {
                             // A two-element array is read as hours and minutes of a day in
                             // milliseconds, for example [8, 30] gives 28,800,000 + 1,800,000 =
                             // 30,600,000. Any other length falls through to the string attempts.
                             return (long) (dateArray.get(0) * 60 * 60 * 1000 + dateArray.get(1) * 60 * 1000);
                         }
                     } catch (Exception e) {
                     }
                     try {
                         String dateStr = json.getAsJsonPrimitive().getAsString();
                         long result = getLong(dateStr);
                         // A string that parses as a whole number is returned as is; only 0 or
                         // non-numeric text moves on to the date patterns.
                         if (result != 0) {
                             return result;
                         }
                         try {
                             result = parse(dateStr, FORMAT_YYYYMMDDHHMMSS);
                         } catch (Exception e) {
                         }
                         if (result > 0) {
                             return result;
                         }
                         try {
                             result = parse(dateStr, FORMAT_YYYYMMDD);
                         } catch (Exception e) {
                         }
                         if (result > 0) {
                             return result;
                         }
                         // Last resort is "yyyy-MM". If that fails too, parse returns 0, and any
                         // other exception in this block also ends in 0.
                         result = parse(dateStr, FORMAT_YYYYMM);
                         return result;
                     } catch (Exception e) {
                     }
                     return 0l;
                    }
                })
                .create()
                .fromJson(json , typeOfT);
    }

    /**
     * 解决格式化问题,形成良好的打印
     *
     */
    public static String toJson(Object object) {
        return new GsonBuilder().setPrettyPrinting().create().toJson(object);
    }



    /**
     * Returns the trimmed string as a long, or 0 for null or non-numeric input. A real value of 0
     * therefore cannot be told apart from a failure.
     */
    public static Long getLong(String dateStr) {
        try {
            return Long.parseLong(dateStr.trim());
        } catch (Exception e) {
            return 0l;
        }
    }
    /**
     * Parses with the given pattern in the device's default time zone and returns epoch
     * milliseconds, or 0 on a ParseException.
     */
    public static long parse(String dateStr, String dateStrfiter) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateStrfiter);
        try {
            Date date = sdf.parse(dateStr);
            return date.getTime();
        } catch (ParseException e) {
        }
        return 0l;
    }


    /**
     * 将list转换为gson字符串存储
     *
     * @param list 被等转换的list
     * @return 转换后的string
     */
    public static String gsonToStr(List<PersonInfoBean> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }
    /**
     * 将string转换未已存储的list
     *
     * @param str list已转换成的string
     * @return 转换之后的list
     */
    public static List<PersonInfoBean> strToobject(String str) {
        Gson gson = new Gson();
        return gson.fromJson(str, new TypeToken<List<PersonInfoBean>>() {
        }.getType());
    }

}
