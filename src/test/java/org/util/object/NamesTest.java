/*
 * Checks the name validators, NameableModel and the lookup and cast helpers. Each validator is
 * expected to report one message for the first problem it finds, with fixed texts for empty,
 * duplicate and mismatched names. NameableModel compares by name and fires a change on rename. The
 * name views and lookups follow later renames.
 */
package org.util.object;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.ImmutableList;
import com.jgoodies.validation.ValidationResult;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.util.jgoodies.validation.ValidationResultUtils;

class NamesTest {

    private static String text(ValidationResult result) {
        return result.getMessagesText();
    }

    @Test
    void newNameMustBeFilledAndUnique() {
        List<NameableModel> items = List.of(new NameableModel("a"), new NameableModel("b"));
        // "c" is not among "a" and "b", so it passes.
        UniqueNotEmptyNamedValidator validator = new UniqueNotEmptyNamedValidator(items);
        assertTrue(validator.validate(new NameableModel("c")).isEmpty());
        assertEquals("The name 'a' already exists", text(validator.validate(new NameableModel("a"))));
        // A model built without a name counts as empty.
        assertEquals("Enter a name", text(validator.validate(new NameableModel())));
        // Item a is renamed to c, and validating "c" now fails, so the names are read at each
        // validate call rather than captured once.
        items.get(0).setName("c");
        assertTrue(ValidationResultUtils.hasError(validator.validate(new NameableModel("c")),
                UniqueNotEmptyNameValidator.NAME_ALREADY_EXIST_ERROR));
        // The renamed list, c and b, holds no duplicates.
        assertTrue(new UniqueNamedValidator().validate(items).isEmpty());
    }

    @Test
    void nameRulesReportOnlyTheFirstFault() {
        // Scanning b, a, a, b reaches the second "a" before the second "b", so only "a" is
        // reported.
        assertEquals("The name 'a' must be unique", text(new UniqueNameValidator().validate(List.of("b", "a", "a", "b"))));
        assertFalse(new UniqueNamedValidator().validate(List.of(new NameableModel("x"), new NameableModel("x"))).isEmpty());
        // An empty name gets the empty message rather than the duplicate one, although "" is in
        // the list.
        assertEquals("Enter a name", text(new UniqueNotEmptyNameValidator(List.of("", "a")).validate("")));
        assertTrue(ValidationResultUtils.hasError(new NotEmptyNamedValidator().validate(new NameableModel(null)),
                NotEmptyNameValidator.NAME_EMPTY_ERROR));
        // Names are compared case-sensitively. The message quotes the actual name and then the
        // expected one.
        ValidationResult wrong = new ExpectedNamedValidator().validate(new NameableModel("Box"), new NameableModel("box"));
        assertEquals("Object 'Box' must be named 'box'", text(wrong));
        assertTrue(ValidationResultUtils.hasError(wrong, ExpectedNameValidator.NAME_ERROR));
        // Two nulls pass.
        assertTrue(new ExpectedNameValidator().validate(null, null).isEmpty());
    }

    @Test
    void nameableModelFiresRenamesAndEqualsByName() {
        NameableModel a = new NameableModel("a"), b = new NameableModel("a");
        List<PropertyChangeEvent> events = new ArrayList<>();
        a.addPropertyChangeListener(events::add);
        // Two instances with the same name are equal, and they stop being equal after a rename.
        assertEquals(a, b);
        a.setName("x");
        assertNotEquals(a, b);
        assertEquals("a", events.get(0).getOldValue());
        assertEquals("x", events.get(0).getNewValue());
    }

    @Test
    void lookupsFollowRenamesAndCastsCheckTypes() {
        List<NameableModel> items = List.of(new NameableModel("a"), new NameableModel("b"));
        // toNames is a view. After setNames it yields the new names, and the extra "z" has no item
        // to go to.
        Iterable<String> names = NamedUtils.toNames(items);
        NamedUtils.setNames(items, List.of("x", "y", "z"));
        assertEquals(List.of("x", "y"), ImmutableList.copyOf(names));
        // The lookup returns the same instance, and the old name "a" is no longer found.
        assertSame(items.get(1), NamedUtils.tryFindNamed(items, "y").get());
        assertFalse(NamedUtils.tryFindNamed(items, "a").isPresent());
        // isName(null) matches a null name.
        assertTrue(NameUtils.isName(null).apply(null));

        assertEquals(List.of(1, 2), ObjectUtils.getCasts(List.of(1, 2), Integer.class));
        // Each element is cast to the class, so "a" throws ClassCastException.
        assertThrows(ClassCastException.class, () -> ObjectUtils.getCasts(List.of(1, "a"), Integer.class));
        assertEquals(List.of(Integer.class, String.class), ImmutableList.copyOf(ObjectUtils.getClasses(List.of(1, "a").iterator())));
        // The predicate tests the value's class: Integer is a Number and String is not.
        assertTrue(ObjectUtils.isAssignableFrom(Number.class).apply(1));
        assertFalse(ObjectUtils.isAssignableFrom(Number.class).apply("a"));
    }
}
