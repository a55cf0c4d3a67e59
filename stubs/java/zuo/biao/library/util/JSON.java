// Stand-in for the zuo.biao.library library, which no registry serves: only the members this app calls.
package zuo.biao.library.util;

/** JSON parsing, handed on to fastjson. */
public class JSON {

    public static <T> T parseObject(String json, Class<T> clazz) {
        return com.alibaba.fastjson.JSON.parseObject(json, clazz);
    }
}
