package app.ui.statistics;

/** The summary of the Da Le Tou statistics page (ProviderFactory kind 18). */
public final class StatisticsSummary {
}
