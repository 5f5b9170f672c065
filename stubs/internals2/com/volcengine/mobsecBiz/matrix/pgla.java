/*
 * Stands for com.volcengine.mobsecBiz.matrix.pgla of the outside security SDK (com.volcengine.mobsecBiz, not in
 * this tree, obfuscated): the base class that app.util.legacy.LegacyStubs extends; it calls none of its members.
 */
package com.volcengine.mobsecBiz.matrix;

public class pgla {
}
