/*
 * Classifies DataBuffer type codes: TYPE_DOUBLE alone is double; byte, short, unsigned short and
 * int are integer; float is neither.
 */
package org.util.awt.image;

import java.awt.image.DataBuffer;

public class DataBufferUtils {

	public static boolean isDoubleDataType(int dataType) {
		return dataType == DataBuffer.TYPE_DOUBLE;
	}

	public static boolean isIntegerDataType(int dataType) {
		return (dataType == DataBuffer.TYPE_BYTE
				|| dataType == DataBuffer.TYPE_SHORT
				|| dataType == DataBuffer.TYPE_USHORT
				|| dataType == DataBuffer.TYPE_INT);
	}

}
