/* Stand-in for a class of the Volcengine mobile security SDK (com.volcengine.mobsecBiz, obfuscated,
 * not in the tree): app.util.legacy.LegacyStubs extends it and calls none of its members. */
package com.volcengine.mobsecBiz.matrix;

public class pgla {
}
