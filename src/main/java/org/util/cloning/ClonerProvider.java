package org.util.cloning;

import com.rits.cloning.Cloner;
import com.rits.cloning.ICloningStrategy.Strategy;

import java.beans.PropertyChangeSupport;
import java.beans.VetoableChangeSupport;

import org.util.jgoodies.binding.beans.BeanModel;

/**
 * Holds the one Cloner shared by the project, configured for the project's own types.
 */
public class ClonerProvider {

    /**
     * Created once when the class loads. A configured Cloner is safe to share between threads.
     */
    private static final Cloner CLONER = createCloner();

    private static Cloner createCloner() {
        Cloner cloner = new Cloner();
        // A BeanListener is rebuilt rather than copied field by field, so the clone attaches
        // itself to the cloned bean instead of sharing the original's listeners.
        cloner.registerFastCloner(BeanModel.BeanListener.class, new BeanModel.BeanListenerCloner());
        // Listener support is not bean state: copying it would drag in every listener (lambdas fail).
        cloner.registerCloningStrategy((object, field) -> PropertyChangeSupport.class.isAssignableFrom(field.getType())
                || VetoableChangeSupport.class.isAssignableFrom(field.getType()) ? Strategy.NULL_INSTEAD_OF_CLONE : Strategy.IGNORE);
        return cloner;
    }

    /**
     * @return  the shared cloner
     */
    public static Cloner getCloner() {
        return CLONER;
    }

}
