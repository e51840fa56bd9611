/*
 * Stand-in for Windows' kernel32 library, so that the JNA interface
 * org.util.jna.platform.win32.Kernel32Extend can load "kernel32" on other
 * systems. It exports only GetBinaryType, and only tells apart 32-bit PE,
 * 64-bit PE and plain MS-DOS (MZ without PE) executables.
 */
#include <stdio.h>

#define SCS_32BIT_BINARY 0
#define SCS_DOS_BINARY   1
#define SCS_64BIT_BINARY 6

/* Reads len bytes at offset; returns 1 when all were read. */
static int read_at(FILE *f, long offset, unsigned char *buf, size_t len)
{
    return fseek(f, offset, SEEK_SET) == 0 && fread(buf, 1, len, f) == len;
}

/*
 * Java side: boolean GetBinaryType(String, LongByReference). A Windows BOOL is
 * an int; nonzero (TRUE) on success, with *type set. Returns 0 (FALSE) and
 * leaves *type untouched for unreadable or non-executable files.
 */
int GetBinaryType(const char *path, long long *type)
{
    unsigned char buf[4];
    unsigned long e_lfanew;
    long long result;
    FILE *f;

    if (path == NULL || type == NULL || (f = fopen(path, "rb")) == NULL)
        return 0;

    if (!read_at(f, 0, buf, 2) || buf[0] != 'M' || buf[1] != 'Z') {
        fclose(f);
        return 0;
    }

    result = SCS_DOS_BINARY;
    if (read_at(f, 0x3C, buf, 4)) {
        e_lfanew = (unsigned long)buf[0] | (unsigned long)buf[1] << 8
                 | (unsigned long)buf[2] << 16 | (unsigned long)buf[3] << 24;
        if (e_lfanew <= 0x7FFFFFFFUL - 24
                && read_at(f, (long)e_lfanew, buf, 4)
                && buf[0] == 'P' && buf[1] == 'E' && buf[2] == 0 && buf[3] == 0) {
            /* A PE header: only the optional-header magic decides. */
            if (!read_at(f, (long)e_lfanew + 24, buf, 2)) {
                fclose(f);
                return 0;
            }
            switch (buf[0] | buf[1] << 8) {
            case 0x10b:
                result = SCS_32BIT_BINARY;
                break;
            case 0x20b:
                result = SCS_64BIT_BINARY;
                break;
            default:
                fclose(f);
                return 0;
            }
        }
    }

    fclose(f);
    *type = result;
    return 1;
}
