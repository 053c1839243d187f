package pion.tech.translate.framework.presentation.onboard.adapter

/**
 * Only the plan type of the first onboarding's pager is built here: the premium screen and its
 * binding choose a plan with it. The pager itself belongs to that onboarding, which is not built.
 */
class OnboardViewPagerAdapter {
    enum class SubscriptionType {
        WEEKLY, MONTHLY, YEARLY
    }
}
