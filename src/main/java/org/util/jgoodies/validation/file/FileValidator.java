/*
 * Narrows the JGoodies Validator interface to File targets, giving file checks a common type.
 */
package org.util.jgoodies.validation.file;

import com.jgoodies.validation.Validator;

import java.io.File;

public interface FileValidator extends Validator<File> {

}
