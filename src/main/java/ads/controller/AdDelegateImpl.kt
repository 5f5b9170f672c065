package ads.controller

import app.ads.binding.mapper.DialogAgreementBinding
import app.binding.base.AdDelegate

/**
 * The app's ad delegate, set on app.ads.internal.AdManager by SetupInitializer: the app's
 * AdDelegate implementation (DialogAgreementBinding, built on AdController) under the name the start uses.
 */
class AdDelegateImpl : AdDelegate by DialogAgreementBinding()
