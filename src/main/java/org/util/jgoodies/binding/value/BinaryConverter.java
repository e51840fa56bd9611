/*
 * A read-only model whose value is a binary functor applied to the current values of two other
 * models, each cast to its bound class. The result is computed once at construction and cached.
 * One shared listener on both source models recomputes the result and fires a change whenever
 * either model changes. release() detaches that listener; the cached value then stays at its last
 * result.
 */
package org.util.jgoodies.binding.value;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import net.sf.jga.fn.BinaryFunctor;

public class BinaryConverter<T1, T2, R> extends AbstractValueModel {

	private final BinaryFunctor<T1,T2,R> functor;
	private final ValueModel model1;
	private final ValueModel model2;
	private final Class<T1> binding1;
	private final Class<T2> binding2;
	/**
	 * A single listener instance serves both models, so release can remove exactly the object that
	 * was added.
	 */
	private final ValueChangeListener valueChangeListener = new ValueChangeListener();
	/**
	 * This cache is the only value getValue returns, and only the constructor and the listener
	 * update it.
	 */
	private Object value;

	public BinaryConverter(BinaryFunctor<T1,T2,R> functor,ValueModel model1,ValueModel model2,Class<T1> binding1,Class<T2> binding2) {
		this.functor = functor;
		this.model1 = model1;
		this.model2 = model2;
		this.binding1 = binding1;
		this.binding2 = binding2;
		// The result is computed before the listeners are attached, so getValue is valid from the
		// start.
		value = getValue(getValue1(),getValue2());
		addValueChangeListener(getModel1());
		addValueChangeListener(getModel2());
	}
	
	private BinaryFunctor<T1, T2, R> getFunctor() {
		return functor;
	}
	
	private ValueModel getModel1() {
		return model1;
	}
	
	private ValueModel getModel2() {
		return model2;
	}
	
	public Class<T1> getBinding1() {
		return binding1;
	}
	
	public Class<T2> getBinding2() {
		return binding2;
	}
	
	public T1 getValue1() {
		// Class.cast passes null through and throws ClassCastException if the value is not of the
		// bound type.
		return getBinding1().cast(getModel1().getValue());
	}
	
	public T2 getValue2() {
		return getBinding2().cast(getModel2().getValue());
	}
	
	private ValueChangeListener getValueChangeListener() {
		return valueChangeListener;
	}
	
	private void addValueChangeListener(ValueModel valueModel) {
		valueModel.addValueChangeListener(getValueChangeListener());
	}

	@Override
	public Object getValue() {
		// This does not recompute; it returns what was last computed.
		return value;
	}
	
	private Object getValue(T1 value1,T2 value2) {
		return getFunctor().fn(value1,value2);
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}
	
	public void release() {
		removeValueChangeListener(getModel1());
		removeValueChangeListener(getModel2());		
	}
	
	private void removeValueChangeListener(ValueModel valueModel) {
		valueModel.removeValueChangeListener(getValueChangeListener());
	}
	
	public static <T1, T2, R> BinaryConverter<T1,T2,R> binaryConverter(
			BinaryFunctor<T1,T2,R> functor,
			ValueModel model1, 
			ValueModel model2, 
			Class<T1> binding1,
			Class<T2> binding2) {
		return new BinaryConverter<T1,T2,R>(functor, model1, model2,binding1, binding2);
	}

	/**
	 * Covers the case where both inputs and the result share one type, such as adding two Integer
	 * models.
	 */
	public static <T> BinaryConverter<T,T,T> binaryConverter(BinaryFunctor<T,T,T> functor, ValueModel model1, ValueModel model2, Class<T> binding) {
		return new BinaryConverter<T,T,T>(functor, model1, model2,binding,binding);
	}
	
	class ValueChangeListener implements PropertyChangeListener {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			System.out.println(evt);
			// Both models are read fresh, whichever one fired. The cache is updated before the
			// event goes out, so listeners that call getValue see the new result, and the null old
			// value ensures the event is sent.
			fireValueChange(null,value = getValue(getValue1(),getValue2()));
		}
	}

}
