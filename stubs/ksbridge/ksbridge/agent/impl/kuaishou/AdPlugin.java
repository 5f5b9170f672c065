/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.AdPlugin (not in this tree): the native-model agent */
package ksbridge.agent.impl.kuaishou;

public class AdPlugin {
}
