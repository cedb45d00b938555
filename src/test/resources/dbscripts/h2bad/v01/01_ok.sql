create table OK_TABLE (ID numeric(18))
