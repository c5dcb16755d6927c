package com.selsanex.ui.activities.onboarding;

import app.hilt.HiltActivity;

/**
 * OnboardingActivity's Hilt base. The activity component injects no members into it.
 */
public abstract class Hilt_OnboardingActivity extends HiltActivity {
}
