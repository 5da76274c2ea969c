package app.prerequisites2

/** The activity-result launchers one prerequisite needs to ask for itself. */
interface FetchSource
