create table NEVER_RUN (ID numeric(18))
