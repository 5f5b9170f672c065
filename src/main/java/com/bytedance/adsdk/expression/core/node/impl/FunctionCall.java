/*
 * Represents a named function call in an expression tree. The parser sets the argument nodes
 * through setArgs. Evaluation turns each argument node into a value, records the name and values
 * in a CallInfo, and then passes the values to a function obtained from FunctionFactory by name.
 * toExpression rebuilds the call text from the name and each argument's own text.
 */
package com.bytedance.adsdk.expression.core.node.impl;

import com.bytedance.adsdk.function.FunctionFactory;
import com.bytedance.adsdk.dispatch.CallInfo;
import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.expression.core.type.ValueType;
import com.bytedance.adsdk.expression.core.type.ValueTypeConstants;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONObject;

public class FunctionCall implements Node2 {
    private String functionName;
    private Node2[] args;
    private CallInfo invoker;

    public FunctionCall(String functionName) {
        this.functionName = functionName;
    }

    @Override
    public String toExpression() {
        StringBuilder builder = new StringBuilder();
        builder.append(functionName);
        builder.append(NativeStringDecoder.decode(new byte[]{-50}, 75));
        // A decoded separator follows every argument, including the last one, before the decoded
        // closing text is added.
        if (args != null && args.length > 0) {
            for (int i = 0; i < args.length; i++) {
                builder.append(args[i].toExpression());
                builder.append(StringDecodeKt.decodeString(new byte[0], 173));
            }
        }
        return CommonUtils.appendDecodedSimple(new byte[]{-25}, 55, builder);
    }

    public void setArgs(Node2[] args) {
        this.args = args;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> variables) {
        // The CallInfo field is replaced on every evaluation, so it holds only the most recent
        // call's name and values.
        this.invoker = new CallInfo();
        this.invoker.setName(functionName);
        // args must have been set before evaluate; the value array has one slot per argument node.
        Object[] argumentValues = new Object[this.args.length];
        for (int i = 0; i < this.args.length; i++) {
            // A null argument node leaves its slot null rather than failing.
            if (this.args[i] != null) {
                argumentValues[i] = this.args[i].evaluate(variables);
            }
        }
        this.invoker.setArgs(argumentValues);
        // A fresh function is looked up by name on every call. It receives only the one JSONObject
        // stored under a decoded key in the variables map, which may be null, along with the
        // evaluated arguments.
        return FunctionFactory.createFunction(functionName).evaluate(variables.get(StringDecodeKt.decodeString(new byte[0], 141)), argumentValues);
    }

    @Override
    public ValueType type() {
        return ValueTypeConstants.FUNCTION;
    }
}
