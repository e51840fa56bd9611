package org.util.cloning;

import com.rits.cloning.Cloner;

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
        return cloner;
    }

    /**
     * @return  the shared cloner
     */
    public static Cloner getCloner() {
        return CLONER;
    }

}
