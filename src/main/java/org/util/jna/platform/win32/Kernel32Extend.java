package org.util.jna.platform.win32;

import com.sun.jna.Function;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Platform;
import com.sun.jna.platform.win32.Kernel32;
import com.sun.jna.ptr.LongByReference;

import java.util.Collections;

/**
 * @see com.sun.jna.platform.win32.Kernel32
 */
public interface Kernel32Extend extends Kernel32 {
    /**
     * Loading happens when the interface is first initialized; it fails where no kernel32 library
     * exists. Off Windows, a kernel32 library takes the C calling convention, which JNA supports
     * there, rather than stdcall.
     */
    Kernel32Extend INSTANCE = Native.load("kernel32", Kernel32Extend.class, Collections.singletonMap(
            Library.OPTION_CALLING_CONVENTION, Platform.isWindows() ? STDCALL_CONVENTION : Function.C_CONVENTION));

    /**
     * The GetBinaryType function determines whether the specified file is an executable (.exe) file and, if it is, which
     * subsystem the executable file runs under.
     *
     * @param applicationName Pointer to a null-terminated string that contains the fully qualified path of the file to be
     *                        checked.
     * @param binaryTypeReference Output pointer to variable that receives the subsystem value. See binaryTypes.
     * @return If the file is not an executable file, or if the information about the file cannot be obtained, for example,
     * if the file is locked by another process, the return value is zero. To get extended error information, call
     * GetLastError. If the operation is successful, the return value is a nonzero value.
     */
    boolean GetBinaryType(final String applicationName, final LongByReference binaryTypeReference);

    /**
     * Declaration order matters: isBinaryType compares ordinal() with the subsystem value
     * GetBinaryType writes, so reordering or inserting constants changes every answer.
     */
    enum BinaryTypes {
        /**
         * SCS_32BIT_BINARY: A 32-bit Windows-based application
         */
        SCS_32BIT_BINARY,
        /**
         * SCS_DOS_BINARY: An MS-DOS–based application
         */
        SCS_DOS_BINARY,
        /**
         * SCS_WOW_BINARY: A 16-bit Windows-based application
         */
        SCS_WOW_BINARY,
        /**
         * SCS_PIF_BINARY: A PIF file that executes an MS-DOS–based application
         */
        SCS_PIF_BINARY,
        /**
         * SCS_POSIX_BINARY: A POSIX-based application
         */
        SCS_POSIX_BINARY,
        /**
         * SCS_OS216_BINARY: A 16-bit OS/2-based application
         */
        SCS_OS216_BINARY,
        /**
         * SCS_64BIT_BINARY: A 64-bit Windows-based application
         */
        SCS_64BIT_BINARY;
    }
}
