package repositories

/** The view models' name for the dashboard repository that DI builds. */
typealias DashboardRepositoryImpl = dashboard.DashboardManagerImpl
