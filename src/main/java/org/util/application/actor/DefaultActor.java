/*
 * Immutable holder for an actor's name, organization, link and role. The constructor sets all four
 * once and the getters return them as they are. Nothing is checked, so any of them may be null,
 * and equality is Object identity.
 */
package org.util.application.actor;

import org.util.application.actor.role.Role;
import org.util.application.organization.Organization;
import org.util.net.Link;

public class DefaultActor implements Actor {

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Organization getOrganization() {
        return organization;
    }

    @Override
    public Link getLink() {
        return link;
    }

    @Override
    public Role getRole() {
        return role;
    }

    // Ctor
    // --------------------------------------------------------------------------------------------
    public DefaultActor(String _name, Organization _organization, Link _link, Role _role) {
        this.name = _name;
        this.organization = _organization;
        this.link = _link;
        this.role = _role;
    }

    private final String name;

    private final Organization organization;

    private final Link link;

    private final Role role;
}
