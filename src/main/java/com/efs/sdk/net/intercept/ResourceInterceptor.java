package com.efs.sdk.net.intercept;

import java.io.InputStream;

import org.jetbrains.annotations.Nullable;

/**
 * 资源拦截接口
 */
public interface ResourceInterceptor {
    /**
     * 设置rich entry.
     *
     * @param entry rich entry
     */
    void setEntry(RichEntry entry);

    /**
     * 设置网络请求信息.
     *
     * @param payload url信息
     */
    void setPayload(Payload payload);

    /**
     * 拦截资源请求.
     *
     * @param targetUrl 目标url
     * @param orgUrl 原始url
     * @param method 请求方法
     * @param ins 资源文件的InputStream
     * @return 拦截后的InputStream, 可能为null
     */
    @Nullable
    InputStream interceptRequest(String targetUrl, @Nullable String orgUrl, @Nullable String method,
                                 @Nullable InputStream ins);

    /**
     * 重置.
     */
    void reset();

    /**
     * 获取名称.
     *
     * @return 名称
     */
    String getName();

    /**
     * 以索引(index)方式获取键值对象
     */
    interface IndexedValues {
        /**
         * 获取index对应的label.
         *
         * @param index 索引
         * @return label
         */
        String getLabel(int index);

        /**
         * 获取index对应的value.
         *
         * @param index 索引
         * @return value
         */
        String getValue(int index);

        /**
         * Get key value pair count.
         *
         * @return pair集合的size
         */
        int size();
    }

    /**
     * 简易键值对
     */
    interface ValueEntry extends IndexedValues {
        /**
         * 获取key.
         *
         * @return key
         */
        String getKey();

        /**
         * 获取value个数.
         *
         * @return values size
         */
        int getCount();
    }

    /**
     * Value source.
     */
    interface ValueSource extends IndexedValues {
        /**
         * Get name.
         *
         * @return Name
         */
        String getKey();
    }

    /**
     * 更丰富的键值对
     */
    interface RichEntry extends ValueEntry {

    }

    /**
     * Web请求信息.
     */
    interface Payload extends ValueSource {
        /**
         * Besides the key and indexed label/value pairs inherited from ValueSource, a payload
         * carries the request URL and MIME type.
         */
        String getUrl();

        /**
         * getData below may return null, so a payload can describe a request that has no body
         * bytes at all.
         */
        String getMimeType();

        // 数据
        @Nullable
        byte[] getData();
    }
}
