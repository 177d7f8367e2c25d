package billing.fetch
