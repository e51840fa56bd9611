/*
 * Checks bean helpers built on the JGoodies binding library: BeanModel forwarding changes of the
 * beans it observes as its own events, deep copies that observe only their copied bean,
 * DefaultBeanBufferingSupport2 and BeanConnector mirroring buffered PresentationModel values into
 * another bean, and PropertyConnectorUtils linking value models. Every test builds its own beans,
 * so nothing is shared between tests. Several tests release a link and then change a source to
 * show that the link no longer copies anything.
 */
package org.util.jgoodies.binding.beans;

import static org.junit.jupiter.api.Assertions.*;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.beans.Model;
import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.common.bean.ObservableBean2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.util.cloning.ClonerProvider;
import org.util.object.NameableModel;
import org.util.object.io.open.OpenableModel;

class BeansTest {

    /**
     * setName fires no change event, so the connector can only pull this bean's value when
     * updateBean1 is called.
     */
    public static class Plain extends Model {
        private String name = "a";
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    /**
     * The empty array means no bean is observed at first, and the fixed name is the value that
     * property mode reports.
     */
    public static class Total extends BeanModel {
        public Total() { super(new ObservableBean2[0]); }
        public String getName() { return "total"; }
    }

    /**
     * Passing the bean to super makes the model observe it; the field lets the test reach the same
     * bean, and its copy after cloning.
     */
    public static class Holder extends BeanModel {
        final NameableModel bean;
        public Holder(NameableModel bean) { super(bean); this.bean = bean; }
    }

    @Test
    void deepCopyObservesTheCopiedBeanOnly() {
        Holder model = new Holder(new NameableModel("a"));
        List<PropertyChangeEvent> events = new ArrayList<>(), copied = new ArrayList<>();
        model.addPropertyChangeListener(events::add);
        // The copy observes only its own copied bean and fires with itself as the source, while
        // the original's listener stays silent; a later change on the original bean reaches only
        // the original.
        Holder copy = ClonerProvider.getCloner().deepClone(model);
        copy.addPropertyChangeListener(copied::add);
        copy.bean.setName("x");
        assertEquals("a", model.bean.getName());
        assertTrue(events.isEmpty());
        assertSame(copy, copied.get(0).getSource());
        model.bean.setName("y");
        assertEquals(1, events.size());
        assertEquals(1, copied.size());
    }

    @Test
    void bufferedBeanFollowsBufferedEditsUntilRelease() {
        NameableModel bean = new NameableModel("a"), copy = new NameableModel("a");
        PresentationModel<NameableModel> adapter = new PresentationModel<>(bean);
        // Buffered edits on the adapter are written into copy while bean stays untouched, and
        // writes through the support's model go back into the adapter's buffer, so the listener
        // sees b and then c.
        DefaultBeanBufferingSupport2<NameableModel> support = new DefaultBeanBufferingSupport2<>(adapter, copy);
        List<Object> seen = new ArrayList<>();
        support.addBeanPropertyChangeListener("name", e -> seen.add(e.getNewValue()));

        adapter.setBufferedValue("name", "b");
        assertEquals("b", copy.getName());
        assertEquals("a", bean.getName());
        support.getModel("name").setValue("c");
        assertEquals("c", adapter.getBufferedValue("name"));
        assertEquals(List.of("b", "c"), seen);

        // After release, buffered edits no longer reach the copy, which keeps c.
        support.release();
        adapter.setBufferedValue("name", "d");
        assertEquals("c", copy.getName());
    }

    @Test
    void connectorCopiesEitherWayOnRequestAndStopsOnRelease() {
        Plain plain = new Plain();
        PresentationModel<Plain> adapter = new PresentationModel<>(new Plain());
        // Buffered edits on the adapter reach plain at once; updateBean2 copies the adapter's
        // value back over plain's own change, and updateBean1 copies plain into the adapter.
        BeanConnector connector = BeanConnector.connectBeans(adapter, plain);
        adapter.setBufferedValue("name", "b");
        assertEquals("b", plain.getName());
        plain.setName("x");
        connector.updateBean2();
        assertEquals("b", plain.getName());
        plain.setName("y");
        connector.updateBean1();
        assertEquals("y", adapter.getBufferedValue("name"));

        connector.release();
        adapter.setBufferedValue("name", "z");
        assertEquals("y", plain.getName());
    }

    @Test
    void connectAndUpdateCopiesAtOnceWhileConnectWaitsAndReleases() {
        ValueHolder a = new ValueHolder("a"), b = new ValueHolder("b"), c = new ValueHolder("c");
        // connectAndUpdateModels copies a into b at once, while connectModels leaves c as it is
        // until a change: setting c to d passes through a on to b.
        PropertyConnectorUtils.connectAndUpdateModels(a, b);
        assertEquals("a", b.getValue());
        PropertyConnector connector = PropertyConnectorUtils.connectModels(a, c);
        assertEquals("c", c.getValue());
        c.setValue("d");
        assertEquals("d", b.getValue());

        // Releasing one connector leaves the a-b link working, so b follows a to e while c stays
        // d.
        connector.release();
        a.setValue("e");
        assertEquals("e", b.getValue());
        assertEquals("d", c.getValue());
    }

    @Test
    void beanModelForwardsObservedEventsAsItsOwnUntilReleased() {
        NameableModel a = new NameableModel("a"), b = new NameableModel("b");
        BeanModel model = new BeanModel(a);
        List<PropertyChangeEvent> events = new ArrayList<>(), called = new ArrayList<>();
        model.addPropertyChangeListener(events::add);
        // Events of the bean observed here are forwarded as the model's own and also handed to the
        // callback, which receives the very same event object.
        model.observeBean(b, null, called::add);

        a.setName("x");
        b.setName("y");
        assertEquals(2, events.size());
        assertSame(model, events.get(0).getSource());
        assertEquals("x", events.get(0).getNewValue());
        assertEquals(List.of(events.get(1)), called);

        // After releaseBean, changes of a no longer produce events on the model.
        model.releaseBean(a);
        a.setName("z");
        assertEquals(2, events.size());
    }

    @Test
    void propertyModeRereadsTheModelAndListenersFollowAddAndRemove() {
        Total total = new Total();
        OpenableModel bean = new OpenableModel();
        List<PropertyChangeEvent> all = new ArrayList<>(), named = new ArrayList<>();
        PropertyChangeListener listener = all::add;
        total.addPropertyChangeListener(listener);
        // In property mode any change of the bean fires a name event with a null old value and a
        // new value read again from the model's own getter, which gives total. Observing the same
        // bean twice is rejected.
        total.observeBean(bean, "name");
        total.addPropertyChangeListener("other", named::add);
        assertThrows(IllegalArgumentException.class, () -> total.observeBean(bean, "name"));

        bean.setObject("x");
        assertEquals(1, all.size());
        assertEquals("name", all.get(0).getPropertyName());
        assertNull(all.get(0).getOldValue());
        assertEquals("total", all.get(0).getNewValue());
        assertTrue(named.isEmpty());

        // The removed listener gets nothing more, so its count stays at 1.
        total.removePropertyChangeListener(listener);
        bean.setObject("y");
        assertEquals(1, all.size());
    }
}
