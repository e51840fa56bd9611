package org.util.awt;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

/**
 * Static helpers for walking AWT component trees, upward through parents and downward through
 * children.
 */
public class ContainerUtils {

	/**
	 * Returns the nearest ancestor of the specified component that is an object
	 * of class T or null if no such ancestor exists.
	 */
	public static <T> T getAncestorOfClass(Component component, Class<T> typeClass) {
		return (component != null)
				? ContainerUtils.getComponentAncestorOfClass(component, typeClass)
				: null;
	}

	/**
	 * Returns the nearest ancestor of the specified container that is an
	 * object of class T or null if no such ancestor exists.
	 */
	public static <T> T getAncestorOfClass(Container container, Class<T> typeClass) {
		return (container != null)
				? ContainerUtils.getContainerAncestorOfClass(container, typeClass)
				: null;
	}

	/**
	 * Returns the nearest ancestor of the specified source that is an
	 * object of class T or null if no such ancestor exists.
	 */
	public static <T> T getAncestorOfClass(Object source, Class<T> typeClass) {
		// Only Component sources are searched. Null or any other object gives null, so callers may
		// pass event sources of unknown type.
		return (source instanceof Component)
				? ContainerUtils.getAncestorOfClass((Component) source, typeClass)
				: null;
	}

	/**
	 * Returns the nearest ancestor of the specified component that is an object
	 * of class T or the component itself if the component is an object of class
	 * T.
	 */
	private static <T> T getComponentAncestorOfClass(Component component, Class<T> typeClass) {
		// The component itself counts as its own nearest ancestor. getParent returns a Container,
		// so the walk continues through the Container overload and ends with null above the top of
		// the hierarchy.
		return (typeClass.isInstance(component))
				? typeClass.cast(component)
				: ContainerUtils.getAncestorOfClass(component.getParent(), typeClass);
	}

	/**
	 * Returns an immutable snapshot in depth-first child order, or an empty list when nothing
	 * matches.
	 */
	public static <T extends Component> List<T> getComponentsInContainer(Container container, Class<T> classType) {
		List<T> components = Lists.newArrayList();
		ContainerUtils.getComponentsInContainer(container, classType, components);
		return ImmutableList.copyOf(components);
	}

	private static <T extends Component> void getComponentsInContainer(Container container, Class<T> classType,
			List<T> components) {
		for (Component component : container.getComponents()) {
			// A match is collected but not descended into, so matching components nested inside
			// another match are never returned.
			if (classType.isInstance(component)) {
				components.add(classType.cast(component));
			} else if (component instanceof Container) {
				ContainerUtils.getComponentsInContainer((Container) component, classType, components);
			}
		}
	}

	/**
	 * Returns the nearest ancestor of the specified container that is an object
	 * of class T or the container itself if the container is an object of class
	 * T.
	 */
	private static <T> T getContainerAncestorOfClass(Container container, Class<T> typeClass) {
		return (typeClass.isInstance(container))
				? typeClass.cast(container)
				: ContainerUtils.getAncestorOfClass(container.getParent(), typeClass);
	}

	/**
	 * Collects the whole tree before taking the first depth-first match, and returns null when
	 * there is none.
	 */
	public static <T extends Component> T getFirstComponentInContainer(Container container, Class<T> classType) {
		List<T> components = Lists.newArrayList();
		ContainerUtils.getComponentsInContainer(container, classType, components);
		return !components.isEmpty() ? components.get(0) : null;
	}

}
