/*
 * Wraps another Application and forwards each getter to it unchanged. A subclass can then override
 * only the getters it needs to change, while the rest keep the wrapped values. Nothing is cached,
 * so each call reads the wrapped instance again.
 */
package org.util.application;

import java.util.List;

import javax.swing.Icon;

import org.util.application.actor.Actor;
import org.util.application.module.Module;
import org.util.application.version.Version;
import org.util.net.Link;

public class ApplicationDecorator implements Application {

    @Override
    public List<Actor> getAuthors() {
        return application.getAuthors();
    }

    @Override
    public Link getContact() {
        return application.getContact();
    }

    @Override
    public List<Actor> getContributors() {
        return application.getContributors();
    }

    @Override
    public String getDescription() {
        return application.getDescription();
    }

    @Override
    public Icon getIcon() {
        return application.getIcon();
    }

    @Override
    public List<Module> getModules() {
        return application.getModules();
    }

    @Override
    public String getName() {
        return application.getName();
    }

    @Override
    public List<Icon> getPartnerIcons() {
        return application.getPartnerIcons();
    }

    @Override
    public Version getVersion() {
        return application.getVersion();
    }

    // ctor
    // --------------------------------------------------------------------------------------------
    public ApplicationDecorator(Application application) {
        // A null application is stored as given and only fails, with a NullPointerException, when
        // a getter is first called.
        this.application = application;
    }

    private final Application application;
}
