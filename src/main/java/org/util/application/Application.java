/*
 * Describes an application's metadata: name, description, version, icons, credited actors, modules
 * and a contact link.
 */
package org.util.application;

import java.util.List;

import javax.swing.Icon;

import org.util.application.actor.Actor;
import org.util.application.module.Module;
import org.util.application.version.Version;
import org.util.net.Link;

public interface Application {

    public List<Actor> getAuthors();

    public Link getContact();

    public List<Actor> getContributors();

    public String getDescription();

    public Icon getIcon();

    public List<Module> getModules();

    public String getName();

    public List<Icon> getPartnerIcons();

    public Version getVersion();
}
