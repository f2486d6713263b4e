/*
 * Single-method contract that maps a value of type T to type R.
 */
package com.lordera.hkchart.data;

/**
 * 数据转换
 */
public interface DataTransform<T, R> {

    R transform(T t);
}
