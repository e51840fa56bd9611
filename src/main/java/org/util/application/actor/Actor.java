/*
 * A credited party: name, organization, link and role.
 */
package org.util.application.actor;

import org.util.application.actor.role.Role;
import org.util.application.organization.Organization;
import org.util.net.Link;

public interface Actor {

    public String getName();

    public Organization getOrganization();

    public Link getLink();

    public Role getRole();
}
