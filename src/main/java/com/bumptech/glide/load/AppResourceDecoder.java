package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;


/**
 * 描述：Resource解码器接口
 * @param <T>要解码的数据类型
 * @param <Z>解码后的数据类型
 */
public interface AppResourceDecoder<T, Z> {

  /**
   * 解码数据成Resource
   *
   * @param source 数据
   * @param width 宽度
   * @param height 高度
   * @param options 加载的options
   * @return 解码后的resource
   */
  Resource<Z> decode(T source, int width, int height, Options options)
      throws IOException;

  /**
   * 根据给定的数据和Options判断是否能够处理给定的数据
   *
   * @param source 数据
   * @param options options
   * @return 如果能够处理返回true，反之返回false
   */
  boolean handles(T source, Options options) throws IOException;
}
