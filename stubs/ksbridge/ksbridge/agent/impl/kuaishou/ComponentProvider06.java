/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.ComponentProvider06 (not in this tree): the draw agent */
package ksbridge.agent.impl.kuaishou;

public class ComponentProvider06 {
}
