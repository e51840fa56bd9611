/*
 * Runs three demonstrations in order: it compares two versions, parses and prints an integer
 * range, then loads the CSV file named by the first argument and validates it. The range step
 * depends on the util context being obtained first. The CSV step depends on a second context,
 * refreshed before the model and validator are built. Both steps rely on global state: BeanUtils
 * converters and whatever context ApplicationContextProvider holds.
 */
import com.google.common.collect.Range;
import com.jgoodies.validation.ValidationMessage;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.beanutils.ConvertUtils;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.util.application.version.DefaultVersion;
import org.util.application.version.VersionUtils;
import org.util.data.csv.DataCSVModel;
import org.util.data.csv.DataCSVValidator;
import org.util.guava.collect.RangeParser;
import org.util.guava.collect.RangeUtils;
import org.util.jgoodies.validation.ValidationResultUtils;
import org.util.spring.ApplicationContextProvider;
import org.util.spring.UtilApplicationContextProvider;

/**
 * Versions, ranges, and a CSV file loaded and validated: java ... example/Example.java FILE.csv
 */
public class Example {

    /**
     * Exact, case-sensitive names accepted by the validator registered below; "Height" would be
     * rejected.
     */
    private static final List<String> ATTRIBUTE_NAMES = Arrays.asList("height", "weight", "age");

    public static void main(String[] args) throws Exception {
        // Versions
        DefaultVersion lhsVersion = new DefaultVersion("1.2-rc-1");
        DefaultVersion rhsVersion = new DefaultVersion("1.2.1");
        // When the two versions are equal, rhsVersion is the one printed.
        DefaultVersion lowerVersion = VersionUtils.isLessThanVersion(lhsVersion, rhsVersion) ? lhsVersion : rhsVersion;
        System.out.println("Lower version: " + lowerVersion.getVersionString());

        // Ranges: the util context installs RangeConverter into BeanUtils
        UtilApplicationContextProvider.getUtilApplicationContext();
        Range<Integer> range = RangeParser.parseIntegerRange("[10..20]");
        // Conversion to String goes through whichever BeanUtils converter is registered for Range
        // at this moment.
        System.out.println("Range: " + ConvertUtils.convert(range, String.class));
        System.out.println("Range size: " + RangeUtils.rangeSize(range, Integer.class));

        // CSV data, with the names checked by this application's own validator
        AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext();
        // BeanProvider looks beans up in the context ApplicationContextProvider holds, and here
        // the provider is itself a bean of this context.
        applicationContext.registerBean(ApplicationContextProvider.class);
        // The cast gives the lambda its target type. Any name outside ATTRIBUTE_NAMES yields an
        // error such as "Unknown attribute 'size'", and known names yield the empty result.
        applicationContext.registerBean("attributeNameMatchingValidator", Validator.class,
                () -> (Validator<String>) name -> ATTRIBUTE_NAMES.contains(name)
                        ? ValidationResult.EMPTY
                        : ValidationResultUtils.validationResultError(String.format("Unknown attribute '%s'", name)));
        // Spring creates the registered beans on refresh, so this must follow both registerBean
        // calls and precede building the model.
        applicationContext.refresh();

        // Running without an argument throws ArrayIndexOutOfBoundsException here.
        DataCSVModel dataCSVModel = new DataCSVModel(new File(args[0]));
        System.out.println("Names: " + dataCSVModel.getNames());
        System.out.println("Count: " + dataCSVModel.getCount());
        for (String[] item : dataCSVModel.getItems()) {
            System.out.println("Item: " + Arrays.toString(item));
        }
        // An empty result means no messages, and that is printed as "Valid".
        ValidationResult validationResult = new DataCSVValidator().validate(dataCSVModel);
        System.out.println(validationResult.isEmpty() ? "Valid" : "Invalid");
        for (ValidationMessage validationMessage : validationResult.getMessages()) {
            System.out.println(validationMessage.severity() + ": " + validationMessage.formattedText());
        }
        // Closing the context destroys its beans only after the validation output is printed.
        applicationContext.close();
    }
}
