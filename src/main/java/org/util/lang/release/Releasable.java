/*
 * Something that frees what it holds, such as listeners or resources, when release is called.
 */
package org.util.lang.release;

public interface Releasable {

    void release();

}
