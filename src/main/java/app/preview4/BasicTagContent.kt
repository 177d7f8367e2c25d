package app.preview4
