package com.obnedor.hxg.util;

/**
 * 数组工具类
 */
public class ArrayUtils {

	/**
	 * Blocks instantiation, including through reflection.
	 */
	private ArrayUtils(){
		throw new AssertionError();
	}

	/**
	 * 判断数组是否为空
	 *
	 * @param array 数组
	 * @param <V> 元素类型
	 * @return 数组为null或长度为0时返回true
	 */
	public static <V> boolean isEmpty(V[] array) {
		return array == null || array.length == 0;
	}



	/**
	 * Returns the element before the first match of current, so with duplicates only the first one
	 * counts. A null or empty source, or a missing current, gives def. For example, with {a, b, c}
	 * and current a, loop true gives c and loop false gives def.
	 */
	public static <V> V getLast(V[] source, V current, V def, boolean loop) {
		if(isEmpty(source)){
			return def;
		}
		int index = -1;

		for(int i = 0; i < source.length; i++) {
			if(ObjectUtils.isEquals(current, source[i])) {
				index = i;
				break;
			}
		}
		if(index == -1) {
			return def;
		}
		if(index == 0) {
			return (loop) ? source[source.length - 1] : def;
		} else {
			return source[index -1];
		}
	}
	/**
	 * This mirrors getLast. With {a, b, c} and current c, loop true gives a and loop false gives
	 * def.
	 */
	public static <V> V getNext(V[] source, V current, V def, boolean loop) {
		if(isEmpty(source)){
			return def;
		}
		int index = -1;

		for(int i = 0; i < source.length; i++) {
			if(ObjectUtils.isEquals(current, source[i])) {
				index = i;
				break;
			}
		}
		if(index == -1) {
			return def;
		}
		if(index == source.length - 1) {
			return (loop) ? source[0] : def;
		} else {
			return source[index + 1];
		}
	}
	/**
	 * Uses null as def, so a miss returns null.
	 */
	public static <V> V getLast(V[] source, V current, boolean loop) {
		return getLast(source, current, null, loop);
	}
	public static <V> V getNext(V[] source, V current, boolean loop) {
		return getNext(source, current, null, loop);
	}

	/**
	 * 获取long数组当前值的前一个值
	 *
	 * @param source long数组, 长度为0时抛出IllegalArgumentException
	 * @param current 当前值
	 * @param def 默认值, 当前值不在数组中时的返回值
	 * @param loop 是否首端循环: true －> 若当前值为第一个, 则返回末值; false －> 若当前值为第一个, 直接返回参数def
	 * @return 前一个值
	 */
	public static long getLast(long[] source, long current, long def, boolean loop) {
		// An empty array throws here, unlike the generic version, which returns def. A null array
		// fails on source.length.
		if(source.length == 0) {
			throw new IllegalArgumentException("The length of source array must be greater than 0.");
		}
		// The unboxing is safe only because def is boxed and never null, so the generic call
		// cannot return null here.
		return getLast(ObjectUtils.transformLongArray(source), Long.valueOf(current), Long.valueOf(def), loop).longValue();
	}

	/**
	 * 获取long数组当前值的后一个值
	 *
	 * @param source long数组, 长度为0时抛出IllegalArgumentException
	 * @param current 当前值
	 * @param def 默认值, 当前值不在数组中时的返回值
	 * @param loop 是否末端循环: true －> 若当前值为最后一个, 则返回首值; false －> 若当前值为最后一个, 直接返回参数def
	 * @return 后一个值
	 */
	public static long getNext(long[] source, long current, long def, boolean loop) {
		if(source.length == 0) {
			throw new IllegalArgumentException("The length of source array must be greater than 0.");
		}
		return getNext(ObjectUtils.transformLongArray(source), Long.valueOf(current), Long.valueOf(def), loop).longValue();
	}

	/**
	 * 获取int数组当前值的前一个值
	 *
	 * @param source int数组, 长度为0时抛出IllegalArgumentException
	 * @param current 当前值
	 * @param def 默认值, 当前值不在数组中时的返回值
	 * @param loop 是否首端循环: true －> 若当前值为第一个, 则返回末值; false －> 若当前值为第一个, 直接返回参数def
	 * @return 前一个值
	 */
	public static int getLast(int[] source, int current, int def, boolean loop) {
		if(source.length == 0) {
			throw new IllegalArgumentException("The length of source array must be greater than 0.");
		}
		return getLast(ObjectUtils.transformIntArray(source), Integer.valueOf(current), Integer.valueOf(def), loop).intValue();
	}

	/**
	 * 获取int数组当前值的后一个值
	 *
	 * @param source int数组, 长度为0时抛出IllegalArgumentException
	 * @param current 当前值
	 * @param def 默认值, 当前值不在数组中时的返回值
	 * @param loop 是否末端循环: true －> 若当前值为最后一个, 则返回首值; false －> 若当前值为最后一个, 直接返回参数def
	 * @return 后一个值
	 */
	public static int getNext(int[] source, int current, int def, boolean loop) {
		if(source.length == 0) {
			throw new IllegalArgumentException("The length of source array must be greater than 0.");
		}
		return getNext(ObjectUtils.transformIntArray(source), Integer.valueOf(current), Integer.valueOf(def), loop).intValue();
	}

}
