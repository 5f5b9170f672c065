package com.kwad.sdk.context;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The context block rule: a context of a listed class is blocked only while a listed method is on the stack. */
@RunWith(RobolectricTestRunner.class)
public class BlockRuleManagerTest {
    @After
    public void tearDown() {
        BlockRuleManager.setConfig(null);
    }

    @Test
    public void blocksAListedContextOnlyFromAListedMethod() {
        Context context = ApplicationProvider.getApplicationContext();
        BlockRuleManager.BlockConfig config = new BlockRuleManager.BlockConfig();
        config.blockedClassNames = Collections.singletonList(context.getClass().getName());
        BlockRuleManager.BlockConfig.BlockRule rule = new BlockRuleManager.BlockConfig.BlockRule();
        rule.className = BlockRuleManagerTest.class.getName();
        rule.methodName = "callFromHere";
        config.blockedMethods = Collections.singletonList(rule);
        BlockRuleManager.setConfig(config);

        assertTrue(callFromHere(context));
        assertFalse(BlockRuleManager.shouldBlock(context));
        assertFalse(callFromHere(new android.content.ContextWrapper(context)));
    }

    private static boolean callFromHere(Context context) {
        return BlockRuleManager.shouldBlock(context);
    }
}
