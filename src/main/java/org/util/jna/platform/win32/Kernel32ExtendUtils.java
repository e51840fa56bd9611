/*
 * Checks what kind of executable a file is through the GetBinaryType binding. It compares the
 * reported subsystem value with the enum constant's ordinal, so the enum order has to match those
 * values.
 */
package org.util.jna.platform.win32;

import com.sun.jna.ptr.LongByReference;

public class Kernel32ExtendUtils {
    public static boolean isBinaryType(String applicationName, Kernel32Extend.BinaryTypes binaryType) {
        LongByReference binaryTypeReference = new LongByReference();
        boolean isExecutable = Kernel32Extend.INSTANCE.GetBinaryType(applicationName, binaryTypeReference);
        return isExecutable && binaryType.ordinal() == binaryTypeReference.getValue();
    }
}
