// Stand-in for a base class of the outside security SDK (com.volcengine.mobsecBiz, obfuscated, not in the tree)
// that app.util.legacy.LegacyStubs extends; LegacyStubs calls nothing of it, so it is an empty class.
package com.volcengine.mobsecBiz.matrix;

public class pgla {
}
