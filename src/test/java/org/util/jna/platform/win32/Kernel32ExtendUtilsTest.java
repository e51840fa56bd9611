/*
 * Writes small files into a temporary directory and checks that isBinaryType matches exactly one
 * binary type for a 64-bit image, a 32-bit image and a bare DOS header. It matches none for a text
 * file or a missing path.
 */
package org.util.jna.platform.win32;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.util.jna.platform.win32.Kernel32Extend.BinaryTypes;

class Kernel32ExtendUtilsTest {

    @TempDir
    Path dir;

    private String write(String name, byte[] bytes) throws Exception {
        return Files.write(dir.resolve(name), bytes).toString();
    }

    /**
     * Builds a minimal header. "MZ" sits at 0, the signature offset 0x40 is stored little-endian
     * at 0x3C, and "PE" sits at 0x40 with a 16-bit value 24 bytes after it. The test pairs 0x20b
     * with the 64-bit type and 0x10b with the 32-bit type.
     */
    private String pe(String name, int magic) throws Exception {
        // 0x60 bytes cover the last write at 0x58 plus two bytes, and the rest stays zero.
        ByteBuffer header = ByteBuffer.allocate(0x60).order(ByteOrder.LITTLE_ENDIAN);
        header.put(0, (byte) 'M').put(1, (byte) 'Z').putInt(0x3C, 0x40);
        header.put(0x40, (byte) 'P').put(0x41, (byte) 'E').putShort(0x40 + 24, (short) magic);
        return write(name, header.array());
    }

    private static void assertType(BinaryTypes expected, String path) {
        // Every enum value is checked, so an extra match also fails. A null expected value means
        // every type must be false.
        for (BinaryTypes type : BinaryTypes.values()) {
            assertEquals(type == expected, Kernel32ExtendUtils.isBinaryType(path, type), path + " " + type);
        }
    }

    @Test
    void tellsBinaryTypeOfFiles() throws Exception {
        assertType(BinaryTypes.SCS_64BIT_BINARY, pe("app64.exe", 0x20b));
        assertType(BinaryTypes.SCS_32BIT_BINARY, pe("app32.exe", 0x10b));
        // A file holding only "MZ" has no PE offset and is expected to count as a DOS binary.
        assertType(BinaryTypes.SCS_DOS_BINARY, write("dos.com", "MZ".getBytes()));
        assertType(null, write("notes.txt", "plain text".getBytes()));
        assertType(null, dir.resolve("missing.exe").toString());
    }
}
