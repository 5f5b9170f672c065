package app.support.view.tabs.mediator

/** The tab host's mediator between its TabLayout and ViewPager2: Material's TabLayoutMediator. */
typealias AppOutManager = com.google.android.material.tabs.TabLayoutMediator
