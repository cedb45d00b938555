-- items table
create table ITEM (ID numeric(18) not null primary key, DATA blob)
