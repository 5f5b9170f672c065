package component.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import com.talmetec.bridge.Screens;
import component.registry.Binding;
import component.registry.ComponentRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;

/** The service table: implementations come highest priority first; a single-instance binding is made once. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDispatcherTest {

    public interface Greeter {
        String greet();
    }

    public static class Plain implements Greeter {
        public String greet() { return "plain"; }
    }

    public static class Preferred implements Greeter {
        public String greet() { return "preferred"; }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void servicesComeByPriorityAndSingleInstancesAreKept() throws Exception {
        Class<?> type = Screens.classOrNull("component.dispatch.ServiceDispatcher");
        assertNotNull(type);
        ComponentRegistry.register(Greeter.class, new Binding(Plain.class, null, 6, 0, 1, "", null));
        ComponentRegistry.register(Greeter.class, new Binding(Preferred.class, null, 6, 2, 5, "", null));
        // a binding of another kind is not a service implementation
        ComponentRegistry.register(Greeter.class, new Binding(Plain.class, null, 3, 0, 9, "", null));

        Object dispatcher = type.getConstructor(Class.class).newInstance(Greeter.class);
        Method invokeAll = type.getMethod("invokeAll", Object[].class);
        List<Greeter> all = (List<Greeter>) invokeAll.invoke(dispatcher, (Object) new Object[0]);
        assertEquals(2, all.size());
        assertEquals("preferred", all.get(0).greet());
        assertEquals("plain", all.get(1).greet());

        List<Greeter> again = (List<Greeter>) invokeAll.invoke(dispatcher, (Object) new Object[0]);
        assertSame(all.get(0), again.get(0));
        assertNotSame(all.get(1), again.get(1));
        Object first = type.getMethod("invokeFirst", Object[].class).invoke(dispatcher, (Object) new Object[0]);
        assertTrue(first instanceof Preferred);
    }
}
