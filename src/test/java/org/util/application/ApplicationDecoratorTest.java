/*
 * Checks that an anonymous ApplicationDecorator subclass can override one getter while every other
 * Application method still returns exactly what the wrapped instance returns. It also checks how
 * LinkUtils classifies links and how a distance decorator reports its name and equality. The
 * wrapped Application is a dynamic proxy that answers from a map of canned values, so forwarding
 * can be proved by object identity.
 */
package org.util.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.util.application.actor.Actor;
import org.util.application.actor.DefaultActor;
import org.util.functional.distance.AbstractDistanceDecorator;
import org.util.functional.distance.Distance;
import org.util.net.DefaultLink;
import org.util.net.Link;
import org.util.net.LinkUtils;

class ApplicationDecoratorTest {

    /**
     * Minimal concrete subclass with only a constructor, used to check that the base decorator
     * reports the wrapped distance's name and compares equal for the same wrapped distance.
     */
    static class NamedDistance extends AbstractDistanceDecorator<Distance> {
        NamedDistance(Distance distance) {
            super(distance);
        }
    }

    /**
     * Returns a proxy of the given type whose methods all return null; the type must be an
     * interface, as Proxy requires.
     */
    private static Object stub(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> null);
    }

    @Test
    void decoratorForwardsApplicationData() throws Exception {
        Actor author = new DefaultActor("Ann", null, new DefaultLink("site", "https://example.org/ann"), null);
        // The map is mutable because the handler below caches each stub it creates, so two calls
        // to the same getter return the same object.
        Map<String, Object> values = new HashMap<>(Map.of("getName", "Util", "getDescription", "Helpers",
                "getContact", new DefaultLink("mail", "mailto:ann@example.org"), "getAuthors", List.of(author)));
        Application application = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
                new Class<?>[] {Application.class},
                (p, m, a) -> values.computeIfAbsent(m.getName(), name -> stub(m.getReturnType())));
        Application decorator = new ApplicationDecorator(application) {
            @Override
            public String getName() {
                return "Util Pro";
            }
        };

        assertEquals("Util Pro", decorator.getName());
        // Each public Application method other than the overridden getName is called without
        // arguments on both objects; an identical result shows the decorator forwarded the call
        // rather than building its own value.
        for (Method method : Application.class.getMethods()) {
            if (!method.getName().equals("getName")) {
                assertSame(method.invoke(application), method.invoke(decorator), method.getName());
            }
        }
        assertTrue(LinkUtils.isMailLink(decorator.getContact()));
        Link authorLink = decorator.getAuthors().get(0).getLink();
        // The author's link uses an https scheme, so it counts as a browse link and not as a mail
        // link.
        assertTrue(LinkUtils.isBrowseLink(authorLink));
        assertFalse(LinkUtils.isMailLink(authorLink));
    }

    @Test
    void classifiesLinksAndNamesDistances() throws Exception {
        // The upper-case schemes show that scheme matching ignores case.
        assertTrue(LinkUtils.isBrowseLink(new DefaultLink("web", "HTTP://example.org")));
        assertTrue(LinkUtils.isMailLink(new DefaultLink("mail", "MAILTO:ann@example.org")));
        Link relative = new DefaultLink("doc", "docs/index.html");
        // A relative path, an ftp scheme and a null link all fall outside both the browse and the
        // mail categories.
        assertFalse(LinkUtils.isBrowseLink(relative) || LinkUtils.isMailLink(relative));
        Link ftp = new DefaultLink("ftp", "ftp://example.org");
        assertFalse(LinkUtils.isBrowseLink(ftp) || LinkUtils.isMailLink(ftp));
        assertFalse(LinkUtils.isBrowseLink(null) || LinkUtils.isMailLink(null));
        // The space makes the text an invalid URI, so constructing the link throws the checked
        // URISyntaxException.
        assertThrows(URISyntaxException.class, () -> new DefaultLink("bad", "a b"));

        Distance euclid = () -> "Euclid";
        assertEquals("Euclid", new NamedDistance(euclid).getName());
        // Two separate wrappers of the same lambda are equal, so equality depends on the wrapped
        // distance and not on the wrapper's identity.
        assertEquals(new NamedDistance(euclid), new NamedDistance(euclid));
    }
}
