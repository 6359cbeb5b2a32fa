package com.obrelio.partner

// QubeReminderReview keeps its title, date, time, repeat, pickDate and pickTime values as
// remembered MutableState delegates; their getters and setters are generated from those locals.
